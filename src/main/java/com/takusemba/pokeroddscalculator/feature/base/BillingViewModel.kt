package com.takusemba.pokeroddscalculator.feature.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.BillingRepository
import app.viewmodel.jobs.BillingUiState
import app.viewmodel.jobs.ErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BillingViewModel(
    private val billingRepository: BillingRepository,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    private val mutableState = MutableStateFlow(BillingUiState.DEFAULT)
    /**
     * Read-only view, so only this class can change the state.
     */
    val state: StateFlow<BillingUiState> = mutableState

    init {
        viewModelScope.launch {
            // Each update copies the current state and replaces only its own field, so purchases
            // and receipts from the two separate flows do not overwrite each other.
            billingRepository.dataSource.loadPurchases()
                .catch { errorHandler.handleError(it) }
                .collect { subscriptions ->
                    mutableState.value = mutableState.value.copy(subscriptions = subscriptions)
                }
        }

        viewModelScope.launch {
            // Handled errors end only this collection; the purchase loading above keeps running,
            // and both stop when the ViewModel is cleared.
            billingRepository.dataSource.observePurchases()
                .catch { errorHandler.handleError(it) }
                .collect { receipt ->
                    mutableState.value = mutableState.value.copy(receipt = receipt)
                }
        }
    }
}

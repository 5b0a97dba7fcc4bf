/*
 * Keeps billing UI state in one state flow, filled by two collectors started at construction: one
 * writes available subscriptions, the other writes purchase records. Connection and purchase
 * requests launch continuation objects in the view model scope, and failures in either collector
 * go to the error handler.
 */
package com.takusemba.pokeroddscalculator.feature.base

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poker.Subscription
import app.repository.BillingRepository
import app.viewmodel.jobs.BillingEndConnectionContinuation
import app.viewmodel.jobs.BillingStartConnectionContinuation
import app.viewmodel.jobs.BillingSubscribeContinuation
import app.viewmodel.jobs.BillingUiState
import app.viewmodel.jobs.ErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BillingViewModel(
    internal val billingRepository: BillingRepository,
    internal val errorHandler: ErrorHandler,
) : ViewModel() {

    /**
     * Holds DEFAULT until either repository flow emits.
     */
    private val mutableState = MutableStateFlow(BillingUiState.DEFAULT)
    @JvmField
    val state: StateFlow<BillingUiState> = mutableState

    init {
        viewModelScope.launch {
            // Each emitted list is copied into the current state, so purchase records already
            // stored stay in place.
            billingRepository.source.getAvailableSkus()
                .catch { errorHandler.handleError(it) }
                .collect { subscriptions ->
                    mutableState.value = BillingUiState.copy(mutableState.value, subscriptions, null, 2)
                }
        }

        viewModelScope.launch {
            billingRepository.source.getPurchaseRecords()
                .catch { errorHandler.handleError(it) }
                .collect { receipt ->
                    mutableState.value = BillingUiState.copy(mutableState.value, null, receipt, 1)
                }
        }
    }

    fun startConnection() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch(block = BillingStartConnectionContinuation(this))
    }

    fun endConnection() {
        viewModelScope.launch(block = BillingEndConnectionContinuation(this))
    }

    /** Starts the purchase flow; with a receipt it changes that subscription. */
    fun purchase(activity: Activity, subscription: Subscription) {
        // The receipt is read at call time, so one collected later is not used by this purchase.
        viewModelScope.launch(block = BillingSubscribeContinuation(this, activity, subscription, state.value.receipt))
    }
}

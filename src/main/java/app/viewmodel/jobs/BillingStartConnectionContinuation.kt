/*
 * Runs the billing repository's data source connection as a coroutine body, and passes any
 * exception it throws to the view model's error handler instead of propagating it.
 */
package app.viewmodel.jobs

import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Connects billing for the view model, as BillingViewModel.startConnection launches it.
 */
class BillingStartConnectionContinuation(private val viewModel: BillingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.connectDataSource()
}

private suspend fun BillingViewModel.connectDataSource() {
    runCatching { billingRepository.source.startDataSourceConnections() }
        .exceptionOrNull()
        ?.let(errorHandler::handleError)
}

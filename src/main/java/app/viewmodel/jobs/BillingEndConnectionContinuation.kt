package app.viewmodel.jobs

import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Ends the billing connection for the view model, as BillingViewModel.endConnection launches it.
 */
class BillingEndConnectionContinuation(private val viewModel: BillingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.disconnectDataSource()
}

private suspend fun BillingViewModel.disconnectDataSource() {
    // A failure is passed to errorHandler and does not propagate to the caller.
    runCatching { billingRepository.source.endDataSourceConnections() }
        .exceptionOrNull()
        ?.let(errorHandler::handleError)
}

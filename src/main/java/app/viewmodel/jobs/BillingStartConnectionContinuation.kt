package app.viewmodel.jobs

import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel

private suspend fun BillingViewModel.startConnection() {
    // A failure is passed to errorHandler and does not propagate to the caller.
    runCatching { billingRepository.source.startConnection() }
        .exceptionOrNull()
        ?.let(errorHandler::handle)
}

package app.viewmodel.jobs

import android.app.Activity
import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel
import app.poker.Receipt
import app.poker.Subscription

private suspend fun BillingViewModel.subscribe(
    activity: Activity,
    billingFlowParams: Subscription,
    productDetails: Receipt
) {
    // Any exception from the subscribe call goes to errorHandler instead of reaching the caller.
    runCatching {
        billingRepository.source.subscribe(activity, billingFlowParams, productDetails)
    }.exceptionOrNull()
        ?.let(errorHandler::handle)
}

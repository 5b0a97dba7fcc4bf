/*
 * Starts a subscription purchase flow on the given activity through the billing repository, as a
 * coroutine body. The receipt may be null, and any failure goes to the view model's error handler.
 */
package app.viewmodel.jobs

import android.app.Activity
import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel
import app.poker.Receipt
import app.poker.Subscription
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the purchase flow for a subscription, as BillingViewModel.purchase launches it.
 */
class BillingSubscribeContinuation(
    private val viewModel: BillingViewModel,
    private val activity: Activity,
    private val subscription: Subscription,
    private val receipt: Receipt?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.subscribe(activity, subscription, receipt)
}

private suspend fun BillingViewModel.subscribe(
    activity: Activity,
    billingFlowParams: Subscription,
    productDetails: Receipt?
) {
    // runCatching catches every Throwable, cancellation included, so failures from
    // launchBillingFlow never reach the launching scope.
    runCatching {
        billingRepository.source.launchBillingFlow(activity, billingFlowParams, productDetails)
    }.exceptionOrNull()
        ?.let(errorHandler::handleError)
}

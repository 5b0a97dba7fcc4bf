package app.viewmodel.jobs

import app.ads.AdLoader
import app.poker.Ad
import com.takusemba.pokeroddscalculator.feature.base.AdsViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * One ad load for the view model, as AdsRefreshTask launches it.
 */
class AdsLoadingContinuation(private val viewModel: AdsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadAds()
}

private val loadAds: suspend AdsViewModel.() -> Unit = {
    runCatching { adRepository.source.loadAd() }
        .onSuccess { ad ->
            val previous = checkNotNull(mutableState.value)
            // The ad is merged into the current state, so the other fields are kept.
            mutableState.value = previous.copy(ad)
        }.exceptionOrNull()?.let(errorHandler::handleError)
}

// AdLoader is a Java interface whose loadAd takes the continuation; this calls it as a suspend fun.
private suspend fun AdLoader.loadAd(): Ad = suspendCoroutineUninterceptedOrReturn { loadAd(it) }

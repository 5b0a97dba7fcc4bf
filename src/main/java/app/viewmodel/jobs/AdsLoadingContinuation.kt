package app.viewmodel.jobs

import com.takusemba.pokeroddscalculator.feature.base.AdsViewModel

private val loadAds: suspend AdsViewModel.() -> Unit = {
    runCatching { adRepository.source.loadAd() }
        .onSuccess { ad ->
            val previous = checkNotNull(mutableState.value)
            // The ad is merged into the current state, so the other fields are kept.
            mutableState.value = previous.copy(ad = ad)
        }.exceptionOrNull()?.let(errorHandler::handle)
}

package com.takusemba.pokeroddscalculator.feature.base

import com.takusemba.pokeroddscalculator.awaitUntil
import android.app.Application
import app.adnetwork.AdsLoaderImpl
import app.ads.NativeBannerAdResult
import app.flags.FeatureFlags
import app.repository.AdsRepository
import app.viewmodel.jobs.AdsRefreshTask
import app.viewmodel.jobs.ErrorReporter
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.flag.FlagsInitializer
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AdsViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = AdsViewModel(
        AdsRepository(AdsLoaderImpl(app, app.getString(R.string.placement_id))), ErrorReporter(app)
    )

    @Test
    fun loadsRefreshesAndDropsTheAd() {
        FlagsInitializer().create(app)
        assertTrue(FeatureFlags().isAdsEnabled())
        viewModel.startRefreshing()
        awaitUntil { viewModel.adsStateFlow.value.ad != null }
        val first = viewModel.adsStateFlow.value.ad
        assertTrue(first is NativeBannerAdResult)

        AdsRefreshTask(viewModel).run()
        awaitUntil { viewModel.adsStateFlow.value.ad !== first }
        assertNotSame(first, viewModel.adsStateFlow.value.ad)

        viewModel.reset()
        assertNull(viewModel.adsStateFlow.value.ad)
    }
}

package com.takusemba.pokeroddscalculator.feature.base

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.viewmodel.jobs.AdsRefreshTask
import app.viewmodel.jobs.copy
import com.takusemba.pokeroddscalculator.MainActivity
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.awaitUntil
import com.takusemba.pokeroddscalculator.idleMain
import com.takusemba.pokeroddscalculator.launchApp
import com.takusemba.pokeroddscalculator.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.flags.Flags
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AdsJobsTest {

    @Test
    fun freeUserGetsANativeBannerThatRefreshesAndIsDroppedOnStop() {
        // Robolectric creates no manifest content provider (robolectric#8461); this does what the
        // platform does before the app starts, so the manifest's startup initializers set the flags.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.takusemba.pokeroddscalculator.androidx-startup")
        // The initializers run once per test process and the remote-config stand-in outlives a
        // test: set the defaults again in case an earlier test changed them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Flags.defaults)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleMain()
        val activity = controller.get()
        val adView = activity.findViewById<View>(R.id.ad_container)!!
        awaitUntil { adView.isVisible }
        assertEquals("A sample native banner ad", adView.findViewById<TextView>(R.id.ad_title)!!.text.toString())
        assertTrue(activity.findViewById<View>(R.id.recycler_view)!!.height > 0) // the table keeps its room

        // The refresh Timer ticks each minute of real time, which no test clock drives: its task
        // runs here as the Timer runs it, and the new ad is bound in place of the old one.
        val options = adView.findViewById<ViewGroup>(R.id.ad_options_container)!!
        val firstOptions = options.getChildAt(0)
        val ads = ViewModelProvider(activity)[AdsViewModel::class.java]
        AdsRefreshTask(ads).run()
        awaitUntil { options.getChildAt(0) !== firstOptions }

        controller.pause().stop()
        idleMain()
        assertNull(ads.adsStateFlow.value.ad)
    }

    @Test
    fun ratingBannerAnswersLeadToTheReviewOrTheFeedbackEmail() {
        val activity = launchApp()
        val users = ViewModelProvider(activity)[UserViewModel::class.java]
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        fun banner(id: Int) = list.children.firstNotNullOfOrNull { it.findViewById<TextView>(id) }
        fun body() = banner(R.id.body)?.text?.toString()
        // No code path sets the first banner (no launch-time rule reads UserStatus); it is given
        // here as such a rule would.
        fun askEnjoy() {
            val enjoy = Banner(Banner.Step.ENJOY, R.string.banner_enjoy_body, R.string.banner_enjoy_positive, R.string.banner_enjoy_negative)
            users.mutableState.value = users.state.value.copy(banner = enjoy)
            awaitUntil { body() == "Are you enjoying the app?" }
        }

        askEnjoy()
        banner(R.id.positive)!!.tap()
        awaitUntil { body().orEmpty().startsWith("Glad to hear it!") }
        banner(R.id.positive)!!.tap() // Rate: the review flow, and the review counts as shown
        awaitUntil { body() == null && users.state.value.userStatus.isReviewShown }

        askEnjoy()
        banner(R.id.negative)!!.tap()
        awaitUntil { body().orEmpty().startsWith("Sorry to hear that.") }
        banner(R.id.positive)!!.tap() // Send feedback: an email app chooser
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        awaitUntil { body() == null }
    }
}

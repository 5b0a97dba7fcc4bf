/*
 * Drives ads and the rating banner through the real activity. A free user sees a native ad, the
 * refresh task replaces it, and stopping the activity drops it. On a second launch the app asks
 * whether the user enjoys it, and the answer leads to the review flow or to a feedback email. Each
 * step runs the main looper with awaitUntil until the expected view state appears.
 */
package com.takusemba.pokeroddscalculator.feature.base

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.jobs.AdsRefreshTask
import com.takusemba.pokeroddscalculator.MainActivity
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.awaitUntil
import com.takusemba.pokeroddscalculator.idleMain
import com.takusemba.pokeroddscalculator.launchApp
import com.takusemba.pokeroddscalculator.startApp
import com.takusemba.pokeroddscalculator.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AdsTest {

    @Test
    fun freeUserGetsANativeBannerThatRefreshesAndIsDroppedOnStop() {
        val controller = startApp()
        val activity = controller.get()
        val adView = activity.findViewById<View>(R.id.ad_container)!!
        // A free user must see the ad: awaitUntil fails after ten seconds if the container never
        // becomes visible.
        awaitUntil { adView.isVisible }
        assertEquals("Advertiser", adView.findViewById<TextView>(R.id.ad_title)!!.text.toString())
        assertEquals("A sample native banner ad", adView.findViewById<TextView>(R.id.ad_description)!!.text.toString())
        assertTrue(activity.findViewById<View>(R.id.recycler_view)!!.height > 0) // the table keeps its room

        // The refresh Timer ticks each minute of real time, which no test clock drives: its task
        // runs here as the Timer runs it, and the new ad is bound in place of the old one.
        val options = adView.findViewById<ViewGroup>(R.id.ad_options_container)!!
        // Keeps the ad's first options view, so that a different instance there later shows a new
        // ad was bound.
        val firstOptions = options.getChildAt(0)
        // ViewModelProvider on the same activity returns the same AdsViewModel instance, so
        // running the task on it refreshes the ad on screen.
        val ads = ViewModelProvider(activity)[AdsViewModel::class.java]
        AdsRefreshTask(ads).run()
        awaitUntil { options.getChildAt(0) !== firstOptions }

        // Pausing and then stopping, with the looper idled, must leave the held ad null.
        controller.pause().stop()
        idleMain()
        assertNull(ads.adsStateFlow.value.ad)
    }

    /**
     * The banner is a row of the table's recycler view; this takes the first child that has a view
     * with this id, so null means no banner row is laid out.
     */
    private fun MainActivity.bannerText(id: Int) =
        findViewById<RecyclerView>(R.id.recycler_view)!!.children.firstNotNullOfOrNull { it.findViewById<TextView>(id) }

    private fun MainActivity.bannerBody() = bannerText(R.id.body)?.text?.toString()

    /** The first launch records its time and asks nothing; the next one asks whether the user enjoys the app. */
    private fun secondLaunch(): MainActivity {
        // startApp returns the controller, so this first launch can be paused, stopped and
        // destroyed before the second one.
        val first = startApp()
        val firstUsers = ViewModelProvider(first.get())[UserViewModel::class.java]
        // The wait ends once lastLaunchAt is no longer -1, so the first launch time is stored
        // before this activity is destroyed.
        awaitUntil { firstUsers.state.value.userStatus.lastLaunchAt != -1L }
        assertNull(first.get().bannerBody())
        first.pause().stop().destroy()
        // The second launch, which follows a stored launch time, must show the enjoyment question.
        return launchApp().also { activity -> awaitUntil { activity.bannerBody() == "Are you enjoying the app?" } }
    }

    @Test
    fun ratingBannerOnALaterLaunchLeadsToTheReviewAndIsAskedOnce() {
        val activity = secondLaunch()
        val users = ViewModelProvider(activity)[UserViewModel::class.java]
        // Answering yes turns the same banner into the rating prompt, detected by the start of its
        // body text.
        activity.bannerText(R.id.positive)!!.tap()
        awaitUntil { activity.bannerBody().orEmpty().startsWith("Glad to hear it!") }
        activity.bannerText(R.id.positive)!!.tap() // Rate: the review flow, and the review counts as shown
        // The banner must go away, and the stored status must mark the review as shown.
        awaitUntil { activity.bannerBody() == null && users.state.value.userStatus.isReviewShown }

        // A third launch: isBannerShown has been stored, so the banner must not return.
        val again = launchApp()
        val againUsers = ViewModelProvider(again)[UserViewModel::class.java]
        awaitUntil { againUsers.state.value.userStatus.isBannerShown }
        assertNull(again.bannerBody())
    }

    @Test
    fun ratingBannerAnsweredNoLeadsToTheFeedbackEmail() {
        val activity = secondLaunch()
        activity.bannerText(R.id.negative)!!.tap()
        awaitUntil { activity.bannerBody().orEmpty().startsWith("Sorry to hear that.") }
        activity.bannerText(R.id.positive)!!.tap() // Send feedback: an email app chooser
        // The chooser carries the email intent in EXTRA_INTENT; a bare mailto: leaves the
        // recipient to the email app.
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        // After the feedback answer, the banner closes.
        awaitUntil { activity.bannerBody() == null }
    }
}

/*
 * Tests the settings screen inside the running app: what each row does when tapped, the dialogs
 * for result display and iteration level, and how the table responds after going back. Every test
 * starts a fresh activity and reaches settings through the table's menu. Rows are found by their
 * visible title, so a row that is not laid out reads as null. Two tests first give TableViewModel
 * a board and two hands that always tie, so the results before and after a setting changes are
 * known exactly.
 */
package com.takusemba.pokeroddscalculator.feature.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.flags.Flags
import app.poker.Board
import app.poker.Card
import app.poker.HoleCards
import app.poker.RangeSource
import app.poker.UserSettings
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.takusemba.pokeroddscalculator.MainActivity
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.awaitUntil
import com.takusemba.pokeroddscalculator.currentScreen
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import com.takusemba.pokeroddscalculator.feature.spots.SpotsFragment
import com.takusemba.pokeroddscalculator.feature.table.StatsViewModel
import com.takusemba.pokeroddscalculator.feature.table.TableFragment
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel
import com.takusemba.pokeroddscalculator.idleMain
import com.takusemba.pokeroddscalculator.launchApp
import com.takusemba.pokeroddscalculator.tap
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/**
 * Settings, opened from the table's menu. The plan row is PlanTest's way to the plan screen.
 * A tall screen keeps every row laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class SettingsTest {

    private lateinit var activity: MainActivity
    private lateinit var users: UserViewModel

    @Before
    fun start() {
        // A new activity for each test; its activity-scoped UserViewModel is read to see saved
        // settings and status.
        activity = launchApp()
        users = ViewModelProvider(activity)[UserViewModel::class.java]
    }

    /**
     * Invokes the toolbar's settings item as a tap would, then idles so the navigation has
     * finished before the check.
     */
    private fun openSettings() {
        (activity.currentScreen as TableFragment).requireView()
            .requireViewById<Toolbar>(R.id.top_appbar).menu.performIdentifierAction(R.id.settings, 0)
        idleMain()
        assertTrue(activity.currentScreen is SettingsFragment)
    }

    /** The settings row showing this title, or null. */
    private fun row(title: String): View? {
        val list = activity.currentScreen!!.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // Only the children currently laid out are searched; the tall-screen qualifier keeps every
        // row among them.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }
    }

    /**
     * Throws if the row is absent, so it is used only for rows the test expects.
     */
    private fun description(title: String) = row(title)!!.requireViewById<TextView>(R.id.description).text.toString()

    /** Taps the up arrow of the current screen's top bar. */
    private fun back() = activity.currentScreen!!.requireView().requireViewById<Toolbar>(R.id.top_appbar)
        .children.first { it is ImageButton }.tap()

    /** Picks an item of the latest single-choice dialog and confirms it. */
    private fun choose(index: Int) {
        // Assumes the single-choice dialog is the latest one shown.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Selects the item at the given position, with its id set to the same index; the positive
        // button then confirms and saves the choice.
        dialog.listView.performItemClick(dialog.listView.getChildAt(index), index, index.toLong())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).tap()
    }

    /** A royal flush on the board: every player ties, so winning shows 0.0 and equity 100.0. */
    private fun tableWithATie(): TableViewModel {
        // Fetched with the nav host fragment as owner, so these calls reach the TableViewModel
        // whose results the table screen shows.
        val host = activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
        val table = ViewModelProvider(host)[TableViewModel::class.java]
        val c = { s: String -> Card.Companion.parse(s) }
        // The five slots get As Ks Qs Js Ts, a royal flush in spades that every player plays.
        table.setBoard(Board(Board.Slot.values().zip(listOf("As", "Ks", "Qs", "Js", "Ts").map(c)).toMap()))
        // The 2-3 hands add nothing to the board's royal flush, so every sample is a tie.
        table.setPlayers(listOf(RangeSource.HandItem(HoleCards(c("2h"), c("3h")), "p1"), RangeSource.HandItem(HoleCards(c("2d"), c("3d")), "p2")))
        return table
    }

    /**
     * Null until the first player row is laid out; otherwise it is that row's shown result
     * percentage.
     */
    private fun firstPlayerResult(): String? = (activity.currentScreen as TableFragment).requireView()
        .requireViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)
        ?.itemView?.findViewById<TextView>(R.id.result_percentage)?.text?.toString()

    @Test
    fun displayTypeDialogSavesAndTheTableShowsEquity() {
        tableWithATie()
        // With every sample tied, the winning display reads 0.0.
        awaitUntil { firstPlayerResult() == "0.0" }
        openSettings()
        row("Result display")!!.tap()
        // Index 1 of the dialog is Equity, as the checks that follow confirm.
        choose(1)
        // Both the stored setting and the row's description must come to show Equity.
        awaitUntil { users.state.value.userSettings.resultDisplayType == UserSettings.ResultDisplayType.EQUITY }
        awaitUntil { description("Result display") == "Equity" }

        back()
        // Back on the table, the same tie now shows as 100.0 equity.
        awaitUntil { firstPlayerResult() == "100.0" }
    }

    @Test
    fun iterationLevelDialogSavesAndTheTableRunsToTheNewTarget() {
        val table = tableWithATie()
        val host = activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!
        val stats = ViewModelProvider(host)[StatsViewModel::class.java]
        // 5000 is the target at the starting level; waiting for it ensures the first run has
        // finished before the setting changes.
        awaitUntil { stats.state.value.iteration == 5000 && firstPlayerResult() == "0.0" }
        openSettings()
        row("Iterations")!!.tap()
        // Index 2 is Double, as the row's description confirms.
        choose(2)
        awaitUntil { description("Iterations") == "Double" }
        assertEquals(UserSettings.IterationLevel.DOUBLE, users.state.value.userSettings.iterationLevel)

        back()
        // The results stay; the next change of the spot runs to the new target.
        assertEquals("0.0", firstPlayerResult())
        // A third player changes the spot and starts a new run, which now targets 10000, twice the
        // earlier 5000.
        table.addPlayer("p3")
        awaitUntil { stats.state.value.iteration == 10000 }
        val progress = (activity.currentScreen as TableFragment).requireView().requireViewById<LinearProgressIndicator>(R.id.progress)
        // Runs two seconds of main-looper time, so delayed work after the run has happened before
        // the bar is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(100, progress.progress)
        assertEquals(View.INVISIBLE, progress.visibility)
    }

    @Test
    fun spotsRowOpensTheSpotsScreen() {
        openSettings()
        // A fresh install has no saved spots.
        assertEquals("No saved spots", description("Spots"))
        row("Spots")!!.tap()
        assertTrue(activity.currentScreen is SpotsFragment)
    }

    @Test
    fun shareStartsASendChooser() {
        openSettings()
        row("Share this app")!!.tap()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val send = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text must end with an id query naming this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + activity.packageName))
    }

    @Test
    fun contactStartsAMailChooser() {
        openSettings()
        row("Contact us")!!.tap()
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // A bare mailto: leaves the recipient to the mail app the user picks.
        assertEquals("mailto:", mail.dataString)
    }

    @Test
    fun reviewRowOnlyWhenItsFlagIsOn() {
        // getInstance returns the default Remote Config instance, so defaults set on it here reach
        // the flags the settings screen reads.
        val config = FirebaseRemoteConfig.getInstance()
        try {
            openSettings()
            row("Rate this app")!!.tap()
            // Tapping the row must mark the review as shown.
            awaitUntil { users.state.value.userStatus.isReviewShown }

            back()
            // Turns the flag off through the defaults; reopening settings builds the list again
            // without the review row.
            config.setDefaultsAsync(mapOf<String, Any>(Flags.CAN_LEAVE_APP_REVIEWS to false))
            openSettings()
            assertNull(row("Rate this app"))
            // Share this app is still present, so the list did load and only the review row is
            // gone.
            assertTrue(row("Share this app") != null)
        } finally {
            // The stand-in and AppInitializer outlive the test: leave the flags as the initializers set them.
            config.setDefaultsAsync(Flags.defaults)
        }
    }

    @Test
    fun licenceScreenAndBack() {
        openSettings()
        row("Open-source licences")!!.tap()
        // The licences row opens LicenseFragment, and the up arrow returns to settings.
        assertTrue(activity.currentScreen is LicenseFragment)
        back()
        assertTrue(activity.currentScreen is SettingsFragment)
    }

    @Test
    fun versionRowShowsTheVersionName() {
        openSettings()
        // 1.0 is the version name of the build under test.
        assertEquals("1.0", description("Version"))
        // The description view must be visible, not just hold the text.
        assertEquals(View.VISIBLE, row("Version")!!.requireViewById<View>(R.id.description).visibility)
    }
}

/*
 * Robolectric tests of the saved-spots screen that work the running app. Setup stores one spot
 * through UserViewModel's saveSpot and waits until its state lists that spot. Only then does it
 * follow the spots deep link from the table screen, so the spot is already in the store when the
 * screen opens. Each test reaches views through helpers that look up the current screen again at
 * each call, taps them, and checks both the views and users.state. The first test replaces the
 * shared activity field after recreating it, so anything read after that goes through the new
 * instance.
 */
package com.takusemba.pokeroddscalculator.feature.spots

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.poker.Board
import app.poker.Card
import app.poker.HoleCards
import app.poker.RangeSource
import app.poker.Spot
import app.viewmodel.jobs.DeepLinkNavigator
import com.takusemba.pokeroddscalculator.MainActivity
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.awaitUntil
import com.takusemba.pokeroddscalculator.currentScreen
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import com.takusemba.pokeroddscalculator.feature.table.TableFragment
import com.takusemba.pokeroddscalculator.idleMain
import com.takusemba.pokeroddscalculator.startApp
import com.takusemba.pokeroddscalculator.tap
import com.takusemba.pokeroddscalculator.ui.base.CardView
import com.google.android.material.R as MaterialR
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** Spots: the saved list, opening a spot into the table, editing it, deleting it with Undo. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SpotsTest {

    /**
     * Kept so a test can recreate the activity, as a configuration change would.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * The view model whose state holds the saved spots; tests assert on it as well as on the
     * views.
     */
    private lateinit var users: UserViewModel
    /**
     * Parses card text such as "As" into a Card; it is used both to build the spot and to compare
     * the cards shown.
     */
    private val card = { s: String -> Card.Companion.parse(s) }

    /** Saves one spot through the app's store, then opens the spots screen by its deep link. */
    @Before
    fun openSpotsWithOneSaved() {
        controller = startApp()
        activity = controller.get()
        users = ViewModelProvider(activity)[UserViewModel::class.java]
        // Only the first three board slots are filled (As Ks Qs), and the one player holds Ah Ad
        // with label p1; the tests read these values back after opening or restoring the spot.
        val board = Board(mapOf(Board.Slot.FIRST to card("As"), Board.Slot.SECOND to card("Ks"), Board.Slot.THIRD to card("Qs")))
        users.saveSpot(Spot("s1", "Flop", "wet", board, listOf(RangeSource.HandItem(HoleCards(card("Ah"), card("Ad")), "p1"))))
        // The save is awaited before navigating, so the spots screen opens with the spot already
        // in the store.
        awaitUntil { users.state.value.spots.size == 1 }
        (activity.currentScreen as TableFragment).deepLinkNavigator.navigator
            .navigate(DeepLinkNavigator.spotsUri, DeepLinkNavigator.defaultNavOptions)
        idleMain()
    }

    /**
     * Valid only while the spots screen is current; the cast fails once a test has moved on to the
     * table.
     */
    private fun spotsView() = (activity.currentScreen as SpotsFragment).requireView()

    /**
     * Null when position 0 has no bound holder, which is how the tests detect an empty list after
     * a delete.
     */
    private fun row(): View? =
        spotsView().requireViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)?.itemView

    /**
     * Fails the test if the snackbar's action is not Undo, and otherwise returns it to be tapped.
     */
    private fun snackbarUndo() = activity.requireViewById<TextView>(MaterialR.id.snackbar_action).also {
        assertEquals("Undo", it.text.toString())
    }

    /**
     * Opens the first row's edit dialog and returns the latest dialog Robolectric recorded, which
     * must be showing.
     */
    private fun editionDialog(): android.app.Dialog {
        row()!!.requireViewById<View>(R.id.edit).tap()
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    @Test
    fun listShowsSavedSpotAndOpensItIntoTheTable() {
        // With one spot saved, the row shows its title and the empty placeholder is kept
        // INVISIBLE.
        assertEquals("Flop", row()!!.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.INVISIBLE, spotsView().requireViewById<View>(R.id.empty_layout).visibility)

        // Opening asks for confirmation first; its positive button loads the spot into the table
        // screen.
        row()!!.requireViewById<View>(R.id.open).tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()

        val table = activity.currentScreen as TableFragment
        val view = table.requireView()
        // The shown cards are compared by value with the saved spot: the board's second slot holds
        // Ks, and the first player's first card is Ah.
        assertEquals(card("Ks"), view.requireViewById<View>(R.id.board).requireViewById<CardView>(R.id.second).card)
        // The player rows are bound later than the board, so the test waits for a holder at
        // position 0.
        awaitUntil { view.requireViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0) != null }
        val player = view.requireViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(card("Ah"), player.requireViewById<CardView>(R.id.first_hand).card)

        // an edit outlives a configuration change: the spot is not loaded again
        view.requireViewById<View>(R.id.board).requireViewById<CardView>(R.id.second).tap()
        // recreate hands back a new MainActivity, so the field is replaced before the board is
        // read again.
        activity = controller.recreate().get().also { idleMain() }
        val board = (activity.currentScreen as TableFragment).requireView().requireViewById<View>(R.id.board)
        assertEquals(null, board.requireViewById<CardView>(R.id.second).card)
    }

    @Test
    fun editionDialogChecksTheTitleSavesAndCancels() {
        var dialog = editionDialog()
        val title = dialog.requireViewById<TextView>(R.id.edit_text_title)
        val save = dialog.requireViewById<View>(R.id.positive_button)
        // Save starts out disabled when the dialog opens.
        assertFalse(save.isEnabled)
        // A 21-character title is over the limit: the layout shows the error and Save stays
        // disabled.
        title.text = "x".repeat(21)
        assertEquals("The title is too long.", dialog.requireViewById<TextInputLayout>(R.id.input_layout_title).error)
        assertFalse(save.isEnabled)
        // A valid title enables Save. Tapping it updates the stored spot, closes the dialog, and
        // the row's title follows later.
        title.text = "River"
        assertTrue(save.isEnabled)
        save.tap()
        awaitUntil { users.state.value.spots.single().title == "River" }
        assertFalse(dialog.isShowing)
        awaitUntil { row()?.requireViewById<TextView>(R.id.title)?.text.toString() == "River" }

        // A second edit that is cancelled closes the dialog and leaves the stored title as River.
        dialog = editionDialog()
        dialog.requireViewById<TextView>(R.id.edit_text_title).text = "Turn"
        dialog.requireViewById<View>(R.id.negative_button).tap()
        assertFalse(dialog.isShowing)
        assertEquals("River", users.state.value.spots.single().title)
    }

    @Test
    fun deleteFromTheRowWithUndo() {
        // Deleting empties both the store and the list, after which the placeholder turns VISIBLE.
        row()!!.requireViewById<View>(R.id.delete).tap()
        awaitUntil { users.state.value.spots.isEmpty() && row() == null }
        assertEquals(View.VISIBLE, spotsView().requireViewById<View>(R.id.empty_layout).visibility)

        // Undo restores the spot, and the row shows its original title again.
        snackbarUndo().tap()
        awaitUntil { users.state.value.spots.size == 1 && row() != null }
        assertEquals("Flop", row()!!.requireViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun deleteFromTheDialogWithUndo() {
        // Deleting from the dialog closes it and keeps the user on the spots screen.
        val dialog = editionDialog()
        dialog.requireViewById<View>(R.id.delete_button).tap()
        awaitUntil { users.state.value.spots.isEmpty() && row() == null }
        assertFalse(dialog.isShowing)
        assertTrue(activity.currentScreen is SpotsFragment)

        snackbarUndo().tap()
        awaitUntil { users.state.value.spots.size == 1 && row() != null }
        // Undo brings back the same spot id, s1, rather than creating a new spot.
        assertEquals("s1", users.state.value.spots.single().id)
    }
}

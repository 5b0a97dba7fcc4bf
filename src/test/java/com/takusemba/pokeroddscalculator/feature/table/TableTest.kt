/*
 * Robolectric tests that drive the table screen through its views, as a user's taps would. JUnit
 * builds a new instance for each test method, and the activity field is set at construction, so
 * every test gets a freshly launched MainActivity. The table, list, players and destination
 * properties are getters, so they resolve the current fragment, list and view-model state at each
 * use, even after navigation. Most steps are followed by settle, which advances Robolectric's
 * clock until the wanted state is reached. The footer, gridCard, menu and dialog helpers wrap
 * lookups that the tests repeat.
 */
package com.takusemba.pokeroddscalculator.feature.table

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.poker.Card
import app.poker.Deck
import app.table.ui.HandRowViewHolder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.takusemba.pokeroddscalculator.MainActivity
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.currentScreen
import com.takusemba.pokeroddscalculator.feature.table.hand.HandSelectionBottomSheet
import com.takusemba.pokeroddscalculator.idleMain
import com.takusemba.pokeroddscalculator.launchApp
import com.takusemba.pokeroddscalculator.tap
import com.takusemba.pokeroddscalculator.ui.base.CardView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** The table screen driven as a user would: players, the card grid, the equity. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TableTest {

    /**
     * Launched once per test instance, so no state carries over from one test to the next.
     */
    private val activity: MainActivity = launchApp()
    private val table get() = activity.currentScreen as TableFragment
    private val list get() = table.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
    /**
     * Read from the view model's current state rather than from the rows, so the assertions check
     * the model and the views separately.
     */
    private val players get() = table.getViewModel().stateFlow.value.players
    /**
     * Null when the navigation controller has no current destination; it is compared with
     * navigation ids to tell which screen is open.
     */
    private val destination get() = table.findNavController().currentDestination?.id

    /** Runs the main looper, clock included (item animations), until the condition holds. */
    private fun settle(condition: () -> Boolean = { true }) {
        // A 30-second wall-clock deadline, checked before each pass, so a condition that never
        // holds fails with "timed out" instead of hanging.
        val end = System.currentTimeMillis() + 30_000
        do {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass sleeps 10 ms of real time, letting work on other threads progress, then
            // advances the main looper's clock by 200 ms. Because this is a do-while loop, the
            // default condition still runs exactly one pass.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        } while (!condition())
    }

    /**
     * Only valid for bound player rows; the cast fails for the footer or for a position with no
     * holder.
     */
    private fun row(i: Int) = list.findViewHolderForAdapterPosition(i) as HandRowViewHolder

    /**
     * The footer is the adapter's last item. It is scrolled into view and waited for because
     * RecyclerView binds holders only for the positions it has laid out.
     */
    private fun footer(id: Int): View {
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        settle { list.findViewHolderForAdapterPosition(last) != null }
        return list.findViewHolderForAdapterPosition(last)!!.itemView.requireViewById(id)
    }

    private fun menu(id: Int) {
        // Runs the toolbar item as if it had been tapped, without opening the menu UI.
        table.requireView().requireViewById<Toolbar>(R.id.top_appbar).menu.performIdentifierAction(id, 0)
        idleMain()
    }

    private fun back() {
        // Goes through the dispatcher so the fragment and navigation back callbacks run, then
        // settles once.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    private fun dialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).tap()
    }

    private fun gridCard(i: Int): CardView {
        // The hand grid lives in a bottom sheet added to the table's parent fragment manager;
        // single fails if none, or more than one, is open.
        val sheet = table.parentFragmentManager.fragments.filterIsInstance<HandSelectionBottomSheet>().single()
        val grid = sheet.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        return grid.findViewHolderForAdapterPosition(i)!!.itemView.requireViewById(R.id.card)
    }

    private fun snackbarText(): String? =
        activity.window.decorView.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun addByName(name: String) {
        menu(R.id.add_user)
        // The name dialog's custom area holds an EditText as its first child; the name is typed
        // there and then confirmed.
        val custom = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!
        (custom.getChildAt(0) as EditText).setText(name)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun addRemoveReorderAndDeletePlayers() {
        // Adding from the footer and then going back still keeps the player. So the hand and range
        // added here become players 0 and 1, and the seven named players follow from index 2.
        footer(R.id.add_hand).tap()
        settle { destination == R.id.fragment_hand_selection }
        back()
        footer(R.id.add_range).tap()
        settle { destination == R.id.fragment_range_selection }
        back()
        for (i in 1..7) addByName("P$i")
        settle()
        assertEquals("P1", players[2].label)
        // Row 0 shows a hand's cards, row 1 a range.
        assertEquals(View.VISIBLE, row(0).binding.firstHand.visibility)
        assertEquals(View.VISIBLE, row(1).binding.range.visibility)

        // One hand, one range and seven named players make 9; this hand makes 10.
        footer(R.id.add_hand).tap()
        settle { destination == R.id.fragment_hand_selection }
        back()
        assertEquals(10, players.size)
        // At 10 players the range is refused: the count stays at 10 and a snackbar shows the
        // 10-player error.
        footer(R.id.add_range).tap()
        settle()
        assertEquals(10, players.size)
        assertEquals(activity.getString(R.string.error_message_10_max_players), snackbarText())

        list.scrollToPosition(0)
        settle()
        // Kept so its label can be checked after the reorder.
        val range = players[1]
        // Closing row 0 removes the hand player, leaving 9, and the range moves up into row 0.
        row(0).binding.close.tap()
        settle()
        assertEquals(9, players.size)
        assertEquals(View.VISIBLE, row(0).binding.range.visibility)

        // A drag of row 0 onto row 1, as ItemTouchHelper reports it.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in the private field mCallback, read here by
        // reflection. Calling onMove directly performs the move without a touch gesture.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        assertTrue(callback.onMove(list, row(0), row(1)))
        settle()
        // After the move, P1 comes first and the range second, both in the model and in row 1's
        // view.
        assertEquals(listOf("P1", range.label), players.take(2).map { it.label })
        assertEquals(View.VISIBLE, row(1).binding.range.visibility)

        menu(R.id.delete_people)
        // Confirming deletes every player, yet the adapter still holds one item: the footer.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        settle()
        assertTrue(players.isEmpty())
        assertEquals(1, list.adapter!!.itemCount)
    }

    private fun board(id: Int) = table.requireView().requireViewById<View>(R.id.board).requireViewById<CardView>(id)

    /** Adds a hand player from the footer and picks its two cards in the grid that opens. */
    private fun addHand(first: Int, second: Int) {
        footer(R.id.add_hand).tap()
        settle { destination == R.id.fragment_hand_selection }
        gridCard(first).tap()
        gridCard(second).tap()
        // Two picks complete a hand, after which navigation returns to the table on its own.
        settle { destination == R.id.fragment_table }
    }

    @Test
    fun pickPlayerAndBoardCardsInTheGrid() {
        // The full deck's order matches the grid's positions, so deck[i] is the card at grid index
        // i; the assertions below rely on this.
        val deck = Deck.fullDeck()
        addHand(0, 1)
        // The grid's first row holds the clubs, lowest rank first.
        assertEquals(listOf(Card.Companion.parse("2c"), Card.Companion.parse("3c")), listOf(row(0).binding.firstHand.card, row(0).binding.secondHand.card))
        // Tapping a held card empties it and opens the grid for it, the other card kept.
        row(0).binding.secondHand.tap()
        settle { destination == R.id.fragment_hand_selection }
        // While the second card is being re-picked, the kept first card (index 0) shows as
        // selected and the emptied one (index 1) does not.
        assertTrue(gridCard(0).isSelected)
        assertFalse(gridCard(1).isSelected)
        gridCard(8).tap()
        settle { destination == R.id.fragment_table }
        // Picking index 8 fills the empty second slot, so the hand becomes deck[0] and deck[8].
        assertEquals(listOf(deck[0], deck[8]), listOf(row(0).binding.firstHand.card, row(0).binding.secondHand.card))

        footer(R.id.add_hand).tap()
        settle { destination == R.id.fragment_hand_selection }
        // In a new player's grid, cards another player holds are disabled and the rest stay
        // enabled.
        assertFalse(gridCard(0).isEnabled)
        assertTrue(gridCard(2).isEnabled)
        back()

        board(R.id.first).tap()
        settle { destination == R.id.fragment_hand_selection }
        // The board grid also disables cards that players hold.
        assertFalse(gridCard(8).isEnabled)
        // Four picks keep the grid open, and the fifth (index 6) returns to the table. So one
        // visit fills all five board slots, with deck[2] through deck[6].
        for (i in 2..5) gridCard(i).tap()
        assertEquals(R.id.fragment_hand_selection, destination)
        gridCard(6).tap()
        settle { destination == R.id.fragment_table }
        assertEquals(deck.subList(2, 7), listOf(R.id.first, R.id.second, R.id.third, R.id.forth, R.id.fifth).map { board(it).card })
    }

    @Test
    fun winningFigureAndItsBreakdownOnExpand() {
        // A-K against A-K: mostly ties, so the winning figure is low.
        addHand(12, 11)
        addHand(25, 24)
        val progress = table.requireView().requireViewById<LinearProgressIndicator>(R.id.progress)
        // The equity run is finished once progress reaches 100 and the bar is hidden; only then is
        // the row's figure final.
        settle { progress.progress == 100 }
        settle { progress.visibility != View.VISIBLE }
        // The figure and its percent sign sit in separate views, so the figure's text parses as a
        // plain float.
        val winning = row(0).binding.resultPercentage.text.toString().toFloat()
        assertTrue("$winning", winning < 15f)
        assertEquals("%", row(0).binding.signPercentage.text.toString())

        row(0).binding.expand.tap()
        settle()
        val breakdown = row(0).binding.handPercentages
        assertEquals(View.VISIBLE, breakdown.root.visibility)
        assertEquals(activity.getString(R.string.table_high_card), breakdown.highCard.label.text.toString())
        val categories = listOf(breakdown.highCard, breakdown.onePair, breakdown.twoPair, breakdown.trips, breakdown.straight,
            breakdown.flush, breakdown.fullHouse, breakdown.quads, breakdown.straightFlush, breakdown.royalStraightFlush)
        // With "%" stripped, the ten categories' percentages must add up to 100 within 1, which
        // allows for rounding in each shown value.
        assertEquals(100f, categories.sumOf { it.value.text.toString().removeSuffix("%").toDouble() }.toFloat(), 1f)
        assertTrue(categories.all { it.root.height > 0 && it.root.bottom <= breakdown.root.height }) // on screen, not only VISIBLE
        // A second tap collapses the breakdown to GONE.
        row(0).binding.expand.tap()
        settle()
        assertEquals(View.GONE, breakdown.root.visibility)
    }
}

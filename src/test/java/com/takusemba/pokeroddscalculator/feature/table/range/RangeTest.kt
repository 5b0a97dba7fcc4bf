/*
 * Robolectric tests of the range sheet that opens when a range player is added from the table.
 * They cover picking hands in the grid, the suit and weight controls, the top-percent slider,
 * presets, and saving the table as a spot. Dialog fragments are found among the nav host's
 * children and count only while their dialog is showing; await polls until one is. Touches are raw
 * MotionEvents dispatched to a view, with the main looper idled after each one. Each test launches
 * its own app and checks the percentages the sheet shows.
 */
package com.takusemba.pokeroddscalculator.feature.table.range

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.takusemba.pokeroddscalculator.MainActivity
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.awaitUntil
import com.takusemba.pokeroddscalculator.currentScreen
import com.takusemba.pokeroddscalculator.feature.plan.PlanFragment
import com.takusemba.pokeroddscalculator.feature.spots.SpotsFragment
import com.takusemba.pokeroddscalculator.feature.table.PresetCreationDialog
import com.takusemba.pokeroddscalculator.feature.table.PresetEditionDialog
import com.takusemba.pokeroddscalculator.feature.table.SpotCreationDialog
import com.takusemba.pokeroddscalculator.feature.table.TableFragment
import com.takusemba.pokeroddscalculator.idleMain
import com.takusemba.pokeroddscalculator.launchApp
import com.takusemba.pokeroddscalculator.tap
import com.takusemba.pokeroddscalculator.ui.base.RangeView
import com.takusemba.pokeroddscalculator.ui.base.SuitsSelectionLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RangeTest {

    /**
     * Returns null unless a fragment of type T is among the nav host's children and its dialog is
     * on screen, so an attached dialog that is no longer showing counts as absent.
     */
    private inline fun <reified T : DialogFragment> MainActivity.shown(): T? =
        (supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.dialog?.isShowing == true }

    /**
     * Polls until shown finds T, then looks it up once more to return it.
     */
    private inline fun <reified T : DialogFragment> MainActivity.await(): T {
        awaitUntil { shown<T>() != null }
        return shown<T>()!!
    }

    /** Adds a range player from the table's footer; its range sheet opens. */
    private fun MainActivity.openRangeSheet(): View {
        (currentScreen as TableFragment).requireView().requireViewById<View>(R.id.add_range).tap()
        val sheet = await<RangeSelectionBottomSheet>().requireView()
        // Waits until the holder at position 168 is bound, so that lookups of cells by index up to
        // that position find a holder.
        awaitUntil { sheet.requireViewById<RecyclerView>(R.id.combo_recycler_view).findViewHolderForAdapterPosition(168) != null }
        return sheet
    }

    private fun View.touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Each event is dispatched straight to the view and the main looper is then idled, so the
        // view has finished reacting before the next event.
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        idleMain()
    }

    private fun View.touchAt(x: Float) {
        // A press and release at x, at half the view's height, which is where the slider's track
        // is touched.
        touch(MotionEvent.ACTION_DOWN, x, height / 2f)
        touch(MotionEvent.ACTION_UP, x, height / 2f)
    }

    @Test
    fun editsARangeFromTheTable() {
        val activity = launchApp()
        val sheet = activity.openRangeSheet()
        val grid = sheet.requireViewById<RecyclerView>(R.id.combo_recycler_view)
        val percent = sheet.requireViewById<TextView>(R.id.combo_percent)
        fun cell(i: Int) = grid.findViewHolderForAdapterPosition(i)!!.itemView

        // AA has 6 combos: 6 / 1326 = 0.45%, shown rounded as 0.5%.
        cell(0).tap() // AA, 6 of 1326 combos
        assertEquals("0.5%", percent.text.toString())

        // long press AKs, drag over AQs and AJs, release
        cell(1).performLongClick()
        // Moves to the centres of cells 1 to 3 and lifts just inside cell 3's corner, so the drag
        // ends on AJs.
        for (i in 1..3) grid.touch(MotionEvent.ACTION_MOVE, cell(i).left + cell(i).width / 2f, cell(i).top + cell(i).height / 2f)
        grid.touch(MotionEvent.ACTION_UP, cell(3).left + 1f, cell(3).top + 1f)
        // Three suited hands of 4 combos each add 12 to AA's 6: 18 / 1326 = 1.36%, shown as 1.4%.
        assertEquals("1.4%", percent.text.toString())

        // the suits panel shows AJs: leave out one of its combos
        val suits = sheet.requireViewById<SuitsSelectionLayout>(R.id.suits_selection_scroll_view).container
        (suits.getChildAt(0) as CheckBox).tap()
        // Unchecking the first suit box drops one AJs combo: 17 / 1326 = 1.28%, shown as 1.3%.
        assertEquals("1.3%", percent.text.toString())

        // half weight, then AKo (12 combos) counts 6
        val weight = sheet.requireViewById<Slider>(R.id.weight_slider)
        // Touches 40/90 of the way along the weight slider's track, counted from past its side
        // padding; the label then reads 50.0%.
        weight.touchAt(weight.trackSidePadding + 40f / 90f * weight.trackWidth)
        assertEquals("50.0%", sheet.requireViewById<TextView>(R.id.percent_label).text.toString())
        cell(13).tap()
        // The 17 full-weight combos plus half of AKo's 12: 17 + 6 = 23, and 23 / 1326 = 1.73%,
        // shown as 1.7%.
        assertEquals("1.7%", percent.text.toString())

        // top 10%: the 17 best hands at half weight, AJs still without one combo: 107 combos * 0.5
        val top = sheet.requireViewById<RangeSlider>(R.id.combo_slider)
        // Touches a tenth of the way along the top slider. Then 107 × 0.5 = 53.5, and 53.5 / 1326
        // = 4.03%, shown as 4.0%.
        top.touchAt(top.trackSidePadding + 0.1f * top.trackWidth)
        assertEquals("4.0%", percent.text.toString())

        // the table's row shows the range (its list is diffed off the main thread)
        val rows = (activity.currentScreen as TableFragment).requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        fun rangeView() = rows.findViewHolderForAdapterPosition(0)?.itemView?.requireViewById<RangeView>(R.id.range)
        // selections holds one flag per hand cell; 17 true flags match the 17 hands the top slider
        // chose.
        awaitUntil { rangeView()?.selections?.count { it } == 17 }
        assertEquals(View.VISIBLE, rangeView()!!.visibility)
    }

    @Test
    fun savesEditsAndDeletesPresets() {
        val activity = launchApp()
        val sheet = activity.openRangeSheet()
        val grid = sheet.requireViewById<RecyclerView>(R.id.combo_recycler_view)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val chips = sheet.requireViewById<ViewGroup>(R.id.chip_group)
        fun chip(i: Int) = chips.getChildAt(i) as TextView
        // The sheet first shows eight chips, before any preset of the user's own is saved.
        awaitUntil { chips.childCount == 8 }
        assertEquals("5% OR", chip(0).text.toString())
        chip(5).tap() // the top 30% less the top 5%
        assertEquals("25% CC", chip(5).text.toString())
        assertEquals("24.4%", sheet.requireViewById<TextView>(R.id.combo_percent).text.toString())

        // built-in presets can't be edited
        chip(0).performLongClick(); idleMain()
        assertEquals("Predefined presets can't be edited.", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.shown<PresetEditionDialog>() == null)

        // save
        chip(7).tap()
        val creation = activity.await<PresetCreationDialog>().requireDialog()
        // Chip 7, the last chip, opens the creation dialog, whose positive button stays disabled
        // until a title is typed.
        assertFalse(creation.requireViewById<View>(R.id.positive_button).isEnabled)
        creation.requireViewById<EditText>(R.id.title_edit_text).setText("Mine")
        creation.requireViewById<View>(R.id.positive_button).tap()
        // The saved preset is inserted at index 7, ahead of the creation chip, which moves to
        // index 8.
        awaitUntil { chips.childCount == 9 }
        assertEquals("Mine", chip(7).text.toString())

        // edit
        chip(7).performLongClick(); idleMain()
        val edition = activity.await<PresetEditionDialog>().requireDialog()
        edition.requireViewById<EditText>(R.id.title_edit_text).setText("Renamed")
        edition.requireViewById<View>(R.id.positive_button).tap()
        awaitUntil { chip(7).text.toString() == "Renamed" }

        // delete, then Undo
        chip(7).performLongClick(); idleMain()
        // Deleting from the edition dialog brings the chip count back to 8.
        activity.await<PresetEditionDialog>().requireDialog().requireViewById<View>(R.id.delete_button).tap()
        awaitUntil { chips.childCount == 8 }
        val undo = ArrayList<View>()
        // Undo is searched for in the range sheet's own dialog window, and single requires exactly
        // one such view there.
        activity.await<RangeSelectionBottomSheet>().requireDialog().window!!.decorView
            .findViewsWithText(undo, "Undo", View.FIND_VIEWS_WITH_TEXT)
        undo.single().tap()
        // Undo puts the preset back, under its renamed title, at index 7.
        awaitUntil { chips.childCount == 9 }
        assertEquals("Renamed", chip(7).text.toString())

        // a free user has one own preset: the unlock dialog leads to the plan screen
        chip(8).tap()
        val unlock = ShadowDialog.getLatestDialog()
        assertTrue(unlock.isShowing)
        unlock.requireViewById<View>(R.id.positive_button).tap()
        awaitUntil { activity.currentScreen is PlanFragment }
    }

    @Test
    fun savesTheTableAsASpot() {
        val activity = launchApp()
        val sheet = activity.openRangeSheet()
        sheet.requireViewById<RecyclerView>(R.id.combo_recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.tap()
        // Back on the sheet's dialog closes it and returns to the table, where the range player
        // holds AA.
        activity.await<RangeSelectionBottomSheet>().requireDialog().onBackPressed()
        idleMain()

        val table = activity.currentScreen as TableFragment
        val toolbar = table.requireView().requireViewById<androidx.appcompat.widget.Toolbar>(R.id.top_appbar)
        // Runs the save-spot menu item directly on the toolbar's menu.
        toolbar.menu.performIdentifierAction(R.id.save_spot, 0)
        idleMain()
        val dialog = activity.await<SpotCreationDialog>().requireDialog()
        dialog.requireViewById<View>(R.id.positive_button).tap() // no title yet
        // Save rejects the empty title by showing an error, and the dialog stays open.
        assertEquals("Enter a title.", dialog.requireViewById<TextInputLayout>(R.id.title_layout).error.toString())
        assertTrue(dialog.isShowing)
        dialog.requireViewById<EditText>(R.id.title_edit_text).setText("AA vs range")
        dialog.requireViewById<View>(R.id.positive_button).tap()
        // A save with a title dismisses the dialog.
        assertTrue(activity.shown<SpotCreationDialog>() == null)

        // the snackbar's action shows the spots list with the new spot
        activity.requireViewById<View>(com.google.android.material.R.id.snackbar_action).tap()
        awaitUntil { activity.currentScreen is SpotsFragment }
        val list = activity.currentScreen!!.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        awaitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val spot = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("AA vs range", spot.requireViewById<TextView>(R.id.title).text.toString())
        // One player was saved, so the spot row's players area holds exactly one child.
        assertEquals(1, spot.requireViewById<ViewGroup>(R.id.players_scroll_content).childCount)
    }
}

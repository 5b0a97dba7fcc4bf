/*
 * Walks through the plan screen in the running app. The path goes from the table's menu to
 * settings and the plan row, then through the store's products and prices and an unpaid purchase
 * attempt. It goes on to the unsubscribe help dialog and the celebration screen that leads back.
 * The test reads BillingViewModel from the activity, so it shares the instance's state with the
 * screens. It reaches the success path by using reflection to write a receipt into the view
 * model's private state flow.
 */
package com.takusemba.pokeroddscalculator.feature.plan

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.poker.Receipt
import app.viewmodel.jobs.BillingUiState
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.awaitUntil
import com.takusemba.pokeroddscalculator.currentScreen
import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel
import com.takusemba.pokeroddscalculator.feature.settings.SettingsFragment
import com.takusemba.pokeroddscalculator.feature.table.TableFragment
import com.takusemba.pokeroddscalculator.idleMain
import com.takusemba.pokeroddscalculator.launchApp
import com.takusemba.pokeroddscalculator.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PlanTest {

    @Test
    fun planScreenOffersTheStoreProductsSubscribingEndsUnpaidAndCelebrationLeadsBack() {
        val activity = launchApp()
        val billing = ViewModelProvider(activity)[BillingViewModel::class.java]
        // The prices below come from the store's products, so the test waits until the
        // subscriptions have loaded.
        awaitUntil { billing.state.value.subscriptions.isNotEmpty() }
        (activity.currentScreen as TableFragment).requireView()
            .requireViewById<androidx.appcompat.widget.Toolbar>(R.id.top_appbar).menu.performIdentifierAction(R.id.settings, 0)
        // Idling the main looper lets the navigation to settings run before the list is read.
        idleMain()
        val rows = activity.currentScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Row 1 of the settings list is the plan row; it is looked up again on each call because
        // its view holder can be rebound.
        fun planRow() = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Free", planRow().findViewById<TextView>(R.id.description)!!.text.toString())
        planRow().tap()

        val plan = activity.currentScreen as PlanFragment
        val view = plan.requireView()
        fun card(id: Int) = view.findViewById<View>(id)!!
        fun text(card: Int, id: Int) = card(card).findViewById<TextView>(id)!!.text.toString()
        assertEquals("Monthly", text(R.id.monthly_plan, R.id.title))
        assertEquals("$1.99 / month", text(R.id.monthly_plan, R.id.price))
        assertEquals("$1.99 / 3 months", text(R.id.three_months_plan, R.id.price))
        assertEquals("$1.99 / year", text(R.id.yearly_plan, R.id.price))
        val start = card(R.id.start)
        // Start stays disabled until a plan card is chosen.
        assertFalse(start.isEnabled)
        card(R.id.yearly_plan).tap()
        assertTrue(start.isEnabled)
        // The store stand-in holds no purchase: the flow ends unpaid and the user stays here.
        start.tap()
        // Lets the purchase flow return before the test checks that the screen and the empty
        // receipt are unchanged.
        idleMain()
        assertTrue(activity.currentScreen is PlanFragment)
        assertEquals(null, billing.state.value.receipt)

        card(R.id.how_to_unsubscribe).tap()
        // The help dialog is the latest one shown; its negative button must dismiss it.
        val dialog = ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("How to unsubscribe", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).tap()
        assertFalse(dialog.isShowing)

        // A receipt comes only from a signed store purchase, and PlayStoreBilling's placeholder key
        // rejects every one: the view model is handed the receipt such a purchase would give.
        @Suppress("UNCHECKED_CAST")
        val billingState = BillingViewModel::class.java.getDeclaredField("mutableState")
            .apply { isAccessible = true }.get(billing) as MutableStateFlow<BillingUiState>
        // Setting the flow's value is what the observing screens see, so this acts as the arrival
        // of a yearly purchase.
        billingState.value = BillingUiState.copy(billingState.value, null, Receipt(arrayListOf("v1_premium_plan_yearly"), "order", "token", 0L), 1)
        // The plan screen reacts to the receipt by moving to the celebration screen.
        awaitUntil { activity.currentScreen is CelebrationFragment }
        val celebration = activity.currentScreen as CelebrationFragment
        // Done goes back to settings, not to the plan screen.
        celebration.requireView().findViewById<View>(R.id.done)!!.tap()
        assertTrue(activity.currentScreen is SettingsFragment)
        // The row still reads Free, so a receipt in the view model does not by itself change the
        // plan that settings shows.
        assertEquals("Free", planRow().findViewById<TextView>(R.id.description)!!.text.toString())
    }
}

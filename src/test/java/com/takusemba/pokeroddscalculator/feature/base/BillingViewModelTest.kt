/*
 * Checks that a purchase that fails the signature check leaves the account FREE and gives no
 * receipt. The view model and BillingServiceImpl are built directly on a plain Application and
 * Activity. Before each test, the view model connects and the test waits for the subscription
 * list. After each test, the purchases handed to the billing client are cleared.
 */
package com.takusemba.pokeroddscalculator.feature.base

import com.takusemba.pokeroddscalculator.awaitUntil
import android.app.Activity
import android.app.Application
import app.billing.BillingServiceImpl
import app.poker.AccountTier
import app.repository.BillingRepository
import app.viewmodel.jobs.ErrorReporter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BillingViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val billingService = BillingServiceImpl(app)
    private val viewModel = BillingViewModel(BillingRepository(billingService), ErrorReporter(app))
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    /**
     * Reads one tier from the premium-state flow and fails after five seconds rather than hanging.
     */
    private fun tier() = runBlocking { withTimeout(5_000) { billingService.getPremiumState().first() } }

    @Before
    fun connect() {
        viewModel.startConnection()
        // Purchasing needs a product, and the test buys the first subscription listed.
        awaitUntil { viewModel.state.value.subscriptions.isNotEmpty() }
    }

    @After
    fun takeBackPurchases() = BillingClient.givenPurchases.clear()

    @Test
    fun givenPurchaseFailsTheSignatureCheckAndUserStaysFree() {
        assertEquals(AccountTier.FREE, tier())
        // Hands the billing client a monthly-plan purchase whose signature the check must reject.
        BillingClient.givenPurchases += Purchase(
            """{"productId":"v1_premium_plan_monthly","orderId":"GPA.1","purchaseToken":"token","purchaseTime":1}""",
            "c2lnbmF0dXJl"
        )
        viewModel.purchase(activity, viewModel.state.value.subscriptions.first())
        // An accepted purchase would turn PREMIUM with a receipt within this time.
        val end = System.currentTimeMillis() + 500
        // Waits at most half a second and ends early if a receipt appears, which would mean the
        // purchase was accepted.
        awaitUntil { System.currentTimeMillis() > end || viewModel.state.value.receipt != null }
        assertEquals(AccountTier.FREE, tier())
        assertNull(viewModel.state.value.receipt)
    }
}

/*
 * Shows the available subscription plans, lets the user pick one, starts the purchase and moves to
 * a celebration screen once a new receipt arrives. onViewCreated reads one snapshot of the
 * activity-scoped billing state to build the current-plan line and the three plan rows. Which plan
 * is chosen lives only in each row's isSelected flag: the row click handlers set it through
 * clearSelection, and the start button reads it back through selectedPlan. After setup, a
 * lifecycle-bound collection of the receipt watches for a purchase that completes while the screen
 * is shown.
 */
package com.takusemba.pokeroddscalculator.feature.plan

import app.analytics.AnalyticsTracker as Tracker
import android.os.Bundle
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import app.plan.ui.BasePlanFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.viewmodel.jobs.DeepLinkNavigator
import app.viewmodel.jobs.FeedbackHelper
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.takusemba.pokeroddscalculator.databinding.ItemPlanBinding
import com.takusemba.pokeroddscalculator.databinding.PlanBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.plan.ui.PlanClickListener
import app.plan.ui.PlanNavigator
import app.poker.Subscription.MonthlySubscription
import app.poker.Subscription.ThreeMonthsSubscription
import app.poker.Subscription.YearlySubscription
import util.getColorByAttr

/**
 * Hilt injects the lateinit fields below during attach, so they can be used from onViewCreated on.
 */
@AndroidEntryPoint
class PlanFragment : BasePlanFragment(R.layout.fragment_plan) {

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    @Inject
    lateinit var externalNavigator: FeedbackHelper

    @Inject
    lateinit var planNavigator: PlanNavigator

    @Inject
    lateinit var tracker: Tracker

    /**
     * Scoped to the activity rather than this fragment, so the state and any purchase in progress
     * are shared with other users of the activity's instance and outlive this fragment.
     */
    val billingViewModel: BillingViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = PlanBinding.bind(view)

        binding.topAppbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Read once: later changes to the subscription list or receipt do not redraw the rows, and
        // only the receipt collection further down reacts to updates.
        val state = billingViewModel.state.value
        val subscriptions = state.subscriptions

        // If no subscription of a type is offered, its variable stays null and its row is hidden;
        // if several are offered, only the first is used.
        val monthly = subscriptions.filterIsInstance<MonthlySubscription>().firstOrNull()
        val threeMonths = subscriptions.filterIsInstance<ThreeMonthsSubscription>().firstOrNull()
        val yearly = subscriptions.filterIsInstance<YearlySubscription>().firstOrNull()
        val receipt = state.receipt

        binding.currentPlan.isVisible = receipt != null
        if (receipt != null) {
            // When the receipt's sku matches none of the offered subscriptions, the line is still
            // shown but keeps whatever text the layout gives it.
            subscriptions.firstOrNull { it.sku() == receipt.sku }?.let {
                binding.currentPlan.text = buildSpannedString {
                    append(getString(R.string.plan_premium_current_plan_beginning))
                    val color = binding.root.getColorByAttr(R.attr.colorSecondary)
                    color(color) {
                        // Only the period name is tinted with the theme's secondary colour; any
                        // other subscription type adds an empty string, leaving just the beginning
                        // and ending text.
                        append(
                            when (it) {
                                is MonthlySubscription -> {
                                    getString(R.string.plan_premium_period_monthly_title)
                                }
                                is ThreeMonthsSubscription -> {
                                    getString(R.string.plan_premium_period_three_months_title)
                                }
                                is YearlySubscription -> {
                                    getString(R.string.plan_premium_period_yearly_title)
                                }
                                else -> ""
                            }
                        )
                    }
                    append(getString(R.string.plan_premium_current_plan_ending))
                }
            }
        }

        binding.monthlyPlan.root.isVisible = monthly != null
        monthly?.let {
            // The plan the user already owns is greyed out, and a disabled root does not perform
            // its click, so it cannot be selected.
            binding.monthlyPlan.setPlanEnabled(
                enabled = receipt?.sku != monthly.sku
            )
            binding.monthlyPlan.title.setText(R.string.plan_premium_period_monthly_title)
            binding.monthlyPlan.price.text = getString(R.string.plan_premium_period_monthly_price, monthly.price)
            binding.monthlyPlan.root.setOnClickListener {
                // Tapping the row that is already selected does nothing; otherwise every row is
                // cleared first, so at most one row is selected at a time.
                if (!binding.monthlyPlan.root.isSelected) {
                    clearSelection(binding)
                    binding.monthlyPlan.root.isSelected = true
                    binding.start.isEnabled = true
                }
            }
        }

        binding.threeMonthsPlan.root.isVisible = threeMonths != null
        threeMonths?.let {
            binding.threeMonthsPlan.setPlanEnabled(
                enabled = receipt?.sku != threeMonths.sku
            )
            binding.threeMonthsPlan.title.setText(R.string.plan_premium_period_three_months_title)
            binding.threeMonthsPlan.price.text = getString(R.string.plan_premium_period_three_months_price, threeMonths.price)
            binding.threeMonthsPlan.root.setOnClickListener {
                if (!binding.threeMonthsPlan.root.isSelected) {
                    clearSelection(binding)
                    binding.threeMonthsPlan.root.isSelected = true
                    binding.start.isEnabled = true
                }
            }
        }

        binding.yearlyPlan.root.isVisible = yearly != null
        yearly?.let {
            binding.yearlyPlan.setPlanEnabled(
                enabled = receipt?.sku != yearly.sku
            )
            binding.yearlyPlan.title.setText(R.string.plan_premium_period_yearly_title)
            binding.yearlyPlan.price.text = getString(R.string.plan_premium_period_yearly_price, yearly.price)
            binding.yearlyPlan.root.setOnClickListener {
                if (!binding.yearlyPlan.root.isSelected) {
                    clearSelection(binding)
                    binding.yearlyPlan.root.isSelected = true
                    binding.start.isEnabled = true
                }
            }
        }

        binding.start.apply {
            // Starts disabled unless some row already reports itself selected; the row click
            // handlers turn it on later.
            isEnabled = selectedPlan(binding, monthly, threeMonths, yearly) != null
            setText(R.string.settings_button_subscribe)
            setOnClickListener l@{
                // With a receipt present when the view was created, the button never starts a
                // purchase, even if a row is selected.
                receipt?.let { return@l }
                // The selection is read at tap time, so it matches the row currently highlighted.
                val selected = selectedPlan(binding, monthly, threeMonths, yearly) ?: return@l
                billingViewModel.purchase(
                    activity = requireActivity(),
                    subscription = selected
                )
            }
        }

        binding.howToUnsubscribe.setOnClickListener(PlanClickListener(this, 1))

        // A new receipt while this screen is shown means the purchase went through.
        billingViewModel.state
            .map { it.receipt }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .filterNotNull()
            .onEach {
                // Compared with the snapshot taken at view creation, so the receipt that was
                // already present is ignored and only a different one counts as a new purchase.
                // Null receipts were filtered out above, so losing a receipt never triggers this.
                if (it != receipt) {
                    val navController = planNavigator.navController
                    // Navigates only while the plan screen is still the current destination, so
                    // the celebration is not pushed from some other screen.
                    if (navController.currentDestination?.id == R.id.fragment_plan) {
                        navController.navigate(ActionOnlyNavDirections(R.id.action_plan_to_celebration))
                    }
                    tracker.firebaseAnalytics.logEvent("name_plan_subscribed", null)
                }
            }
            .launchIn(lifecycleScope)
    }

    companion object {

        /**
         * Rows are checked in the order monthly, three months, yearly, and the first selected one
         * wins. The result is null when nothing is selected, or when the selected row's
         * subscription was not offered.
         */
        @JvmStatic @JvmName("getSelectedSubscription") fun selectedPlan(
            binding: PlanBinding,
            monthly: MonthlySubscription?,
            threeMonths: ThreeMonthsSubscription?,
            yearly: YearlySubscription?
        ) =
            when {
                binding.monthlyPlan.root.isSelected -> monthly
                binding.threeMonthsPlan.root.isSelected -> threeMonths
                binding.yearlyPlan.root.isSelected -> yearly
                else -> null
            }

        /**
         * Leaves all three rows unselected; callers then select the single row they want.
         */
        @JvmStatic @JvmName("clearPlanSelection") fun clearSelection(binding: PlanBinding) {
            binding.monthlyPlan.root.isSelected = false
            binding.threeMonthsPlan.root.isSelected = false
            binding.yearlyPlan.root.isSelected = false
        }

        /**
         * A disabled row has its root, title and price disabled and its image faded to 0.12 alpha;
         * enabling restores full opacity.
         */
        private fun ItemPlanBinding.setPlanEnabled(enabled: Boolean) {
            root.isEnabled = enabled
            title.isEnabled = enabled
            price.isEnabled = enabled
            image.alpha = if (enabled) {
                1.0f
            } else {
                0.12f
            }
        }
    }
}

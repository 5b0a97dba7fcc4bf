/*
 * Builds the settings screen and keeps it current. A SettingsAdapter is wired into the
 * RecyclerView with the injected navigators, the tracker and two activity-scoped view models, and
 * a divider decoration queries that same adapter. On each emission of the user view model's state
 * while the view is at least STARTED, the whole row list (user section, then app section) is
 * rebuilt from the latest state and submitted to the adapter. No row list is kept between
 * emissions.
 */
package com.takusemba.pokeroddscalculator.feature.settings

import app.analytics.AnalyticsTracker as Analytics
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import app.flags.FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.poker.UserSettings.IterationLevel
import app.poker.UserSettings.ResultDisplayType
import app.viewmodel.jobs.DeepLinkNavigator
import app.viewmodel.jobs.FeedbackHelper
import app.settings.HiltSettingsBase
import app.settings.ListItem
import app.settings.SettingsAdapter
import app.settings.ViewClickListener
import ui.widgets.DividerItemDecoration

class SettingsFragment : HiltSettingsBase(R.layout.fragment_settings) {

    /**
     * Field-injected, then handed to the adapter in onViewCreated, so it must be set before then;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var deepLinkNavigator: DeepLinkNavigator

    @Inject lateinit var externalNavigator: FeedbackHelper

    @Inject lateinit var featureFlags: FeatureFlags

    @Inject lateinit var tracker: Analytics

    /**
     * Scoped to the host activity, so this instance is shared with other fragments of that
     * activity and outlives this fragment's view.
     */
    private val userViewModel: UserViewModel by viewModels(ownerProducer = { requireActivity() })

    private val billingViewModel: BillingViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Fails fast with the resource name in the message if the layout lacks the view.
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view))
        val topAppBar = view.findViewById<MaterialToolbar>(R.id.top_appbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.top_appbar))
        val root = view as ConstraintLayout

        val adapter = SettingsAdapter(
            deepLinkNavigator,
            externalNavigator,
            userViewModel,
            billingViewModel,
            tracker
        )

        val divider = DividerItemDecoration(
            requireContext(),
            object : DividerItemDecoration.ItemSelector {
                // Decorates the last row and any row whose next row has view type 0. For example,
                // with 11 rows, position 10 is always decorated, and position 3 is decorated only
                // if position 4 is type 0.
                override fun shouldDecorate(position: Int): Boolean {
                    if (position == adapter.itemCount - 1) return true
                    return adapter.getItemViewType(position + 1) == 0
                }
            }
        )

        adapter.notifyDataSetChanged()
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(divider)

        topAppBar.setNavigationOnClickListener(ViewClickListener(this))

        // Collection pauses when the view lifecycle drops below STARTED and restarts when it
        // returns, so the list is rebuilt on each return as well as on each state change. The
        // coroutine runs in the fragment's lifecycleScope.
        userViewModel.state
            .map { it.userSettings }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Falls back to an empty version text when the package manager or versionName is
                // null, or when the lookup throws NameNotFoundException.
                val versionName = try {
                    requireContext().packageManager
                        ?.getPackageInfo(
                            requireContext().packageName,
                            PACKAGE_INFO_FLAGS
                        )
                        ?.versionName ?: ""
                } catch (e: PackageManager.NameNotFoundException) {
                    ""
                }
                val items = mutableListOf<ListItem>()
                // user
                items.add(ListItem.Section(R.string.settings_section_user))
                // Row values come from userViewModel.state.value, the latest state, not from the
                // mapped settings this emission carries.
                items.add(ListItem.Item(R.string.settings_item_plan, userViewModel.state.value.userPlan.label))
                // Because this when is used as an expression, it must cover every enum value.
                // Adding a ResultDisplayType or IterationLevel value won't compile until a label
                // is mapped here.
                val resultType = when (userViewModel.state.value.userSettings.resultDisplayType) {
                    ResultDisplayType.WINNING -> R.string.settings_item_display_winning
                    ResultDisplayType.EQUITY -> R.string.settings_item_display_equity
                }
                val resultTypeText = getString(resultType)
                items.add(ListItem.Item(R.string.settings_item_display, resultTypeText))

                val iterationLevel = when (userViewModel.state.value.userSettings.iterationLevel) {
                    IterationLevel.HALF -> R.string.settings_item_iteration_half
                    IterationLevel.DEFAULT -> R.string.settings_item_iteration_default
                    IterationLevel.DOUBLE -> R.string.settings_item_iteration_double
                    IterationLevel.TRIPLE -> R.string.settings_item_iteration_triple
                    IterationLevel.FIVE_TIMES -> R.string.settings_item_iteration_five_times
                }
                val iterationLevelText = getString(iterationLevel)
                items.add(ListItem.Item(R.string.settings_item_iteration, iterationLevelText))

                // For example, three saved spots give settings_item_spots_number formatted with 3,
                // while none give the separate empty-state string.
                val spotsText = if (userViewModel.state.value.spots.isEmpty()) {
                    getString(R.string.settings_item_spots_empty)
                } else {
                    getString(R.string.settings_item_spots_number, userViewModel.state.value.spots.size)
                }
                items.add(ListItem.Item(R.string.settings_item_spots, spotsText))

                // app
                items.add(ListItem.Section(R.string.settings_section_app))
                // With the flag off, the app section has four rows instead of five, which shifts
                // the positions the divider checks.
                if (featureFlags.canLeaveAppReviews) {
                    items.add(ListItem.Item(R.string.settings_item_review))
                }
                items.add(ListItem.Item(R.string.settings_item_share))
                items.add(ListItem.Item(R.string.settings_item_contact))
                items.add(ListItem.Item(R.string.settings_item_license))
                items.add(ListItem.Item(R.string.settings_item_version, versionName))
                // Every emission submits a newly built list, so the adapter's rows follow the most
                // recent emission.
                adapter.submitList(items)
            }
            .launchIn(lifecycleScope)
    }

    companion object {
        /**
         * Passed as the getPackageInfo flags. A value of 0 requests no optional package data
         * beyond the basic fields such as versionName.
         */
        const val PACKAGE_INFO_FLAGS = 0
    }
}

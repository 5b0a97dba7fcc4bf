/*
 * Shows the user's spots in a list and reveals an empty-state layout when there are none. On view
 * creation it binds the layout and wires the app bar's navigation click and the list adapter. It
 * then collects the spots from a view model shared with the host activity. Each emitted list goes
 * to the adapter and, through an animated constraint change, decides whether the empty layout is
 * visible.
 */
package com.takusemba.pokeroddscalculator.feature.spots

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.takusemba.pokeroddscalculator.R
import app.analytics.AnalyticsTracker as Analytics
import app.settings.ViewClickListener
import app.spots.BaseHiltFragment
import app.spots.SpotAdapter
import app.spots.SpotNavigator
import app.viewmodel.jobs.DeepLinkNavigator
import com.takusemba.pokeroddscalculator.databinding.FragmentSpotsBinding
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import ui.widgets.DividerItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SpotsFragment : BaseHiltFragment(R.layout.fragment_spots) {

    /**
     * Scoped to the activity rather than the fragment, so the state outlives this fragment's view
     * and is shared with any other fragment requesting the view model the same way.
     */
    private val viewModel: UserViewModel by viewModels(ownerProducer = {
        this@SpotsFragment.requireActivity()
    })

    @Inject
    lateinit var spotNavigator: SpotNavigator

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    @Inject
    lateinit var tracker: Analytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSpotsBinding.bind(view)
        val root = binding.root
        val topAppBar = binding.topAppbar
        val recyclerView = binding.recyclerView

        topAppBar.setNavigationOnClickListener(ViewClickListener(this))

        val adapter = SpotAdapter(spotNavigator, deepLinkNavigator, viewModel, tracker)
        val decorator = DividerItemDecoration(
            binding.root.context,
            DividerItemDecoration.SELECT_ALL
        )
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(decorator)

        // Collection stops while the view is below STARTED and resumes on return, so the adapter
        // and constraints are never touched while the view is stopped.
        viewModel.state.map {  it.spots }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { spots ->
                adapter.submitList(spots)

                // Show the empty layout only when there are no spots
                TransitionManager.beginDelayedTransition(root, null)
                val constraintSet = ConstraintSet()
                // Starts from the layout's XML constraints each time, so applying it resets any
                // other runtime constraint change on root.
                constraintSet.clone(requireContext(), R.layout.fragment_spots)
                constraintSet.setVisibility(
                    R.id.empty_layout,
                    if (spots.isEmpty()) View.VISIBLE else View.INVISIBLE
                )
                // The delayed transition begun above animates this visibility change.
                constraintSet.applyTo(root)
            }
            .launchIn(lifecycleScope)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}

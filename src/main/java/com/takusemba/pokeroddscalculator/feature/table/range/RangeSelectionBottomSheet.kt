/*
 * Builds a hand range for one table player inside a bottom-sheet dialog, from taps or drags over a
 * 13-column grid of starting hands, preset picks, a combo slider and per-hand suit toggles. Every
 * input writes into the RangeSelectionViewModel state. Its handRange is collected back to refresh
 * the slider, the percentage label, the grid cells and the player's source in TableViewModel. The
 * range view model is scoped to the range-selection navigation graph, so preset add and edit
 * screens in that graph share it. The sheet seeds it from the table's existing range, shows a
 * progress overlay, and submits the hand list one frame later.
 */
package com.takusemba.pokeroddscalculator.feature.table.range

import app.analytics.AnalyticsTracker as Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import ui.handselection.HandSelectionAdapter as ComboAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel
import com.takusemba.pokeroddscalculator.ui.base.ComboSlider
import com.takusemba.pokeroddscalculator.ui.base.PresetsSelectionLayout
import com.takusemba.pokeroddscalculator.ui.base.SuitsSelectionLayout
import com.takusemba.pokeroddscalculator.databinding.BottomsheetRangeSelectionBinding
import com.takusemba.pokeroddscalculator.databinding.DialogUnlockFeaturesBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.poker.ComboGroup
import app.poker.Hand
import app.poker.HandRange
import app.poker.PresetRange
import app.poker.RangePresets
import app.poker.RangeSource
import app.poker.StartingHands
import app.range.InjectableBottomSheet as BaseRangeSelectionBottomSheet
import app.range.ComboViewHolder
import app.range.RangeSelectionBottomSheetArgs
import app.range.TableDirections as RangeSelectionBottomSheetDirections
import app.range.RangeSelectionEvent
import app.range.RangeSelectionViewModel
import app.range.SliderChangeListener
import app.table.ui.TableNavigator
import app.viewmodel.jobs.DeepLinkNavigator
import app.settings.ActionClickListener
import app.settings.ViewClickListener
import ui.widgets.SelectionController as DragSelectReceiver
import ui.widgets.DragSelectTouchListener
import ui.widgets.BottomSheetCallback as ExpandStateCallback

/**
 * The dialog's window, dim flag and snackbar anchor come from the base class's dialog. The layout
 * is inflated in onCreateView and bound in onViewCreated.
 */
class RangeSelectionBottomSheet : BaseRangeSelectionBottomSheet() {

    /**
     * These four lateinit fields are assigned outside this class. They must be set before
     * onViewCreated reads them, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var deepLinkNavigator: DeepLinkNavigator
    lateinit var tableNavigator: TableNavigator
    lateinit var tracker: Analytics
    lateinit var viewModelFactory: RangeSelectionViewModel.Factory

    private val navArgs: RangeSelectionBottomSheetArgs by navArgs()

    /**
     * The factory lambda runs only when the graph's store has no instance yet. Reopening the sheet
     * inside the same graph reuses the earlier state, including the playerId it was created with.
     */
    private val rangeViewModel: RangeSelectionViewModel by navGraphViewModels(R.id.nav_graph_range_selection) {
        RangeSelectionViewModel.createFactory(viewModelFactory, navArgs.playerId)
    }
    /**
     * Shared with the parent fragment, so both screens see the same playerSources.
     * requireParentFragment throws if the sheet is not hosted by a fragment.
     */
    private val tableViewModel: TableViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Activity-scoped, so the free-user check and the preset list are the same across every screen
     * of the activity.
     */
    val userViewModel: UserViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bottomSheetBinding = BottomsheetRangeSelectionBinding.bind(view)

        // BottomSheetBehavior.from throws IllegalArgumentException unless the parent view carries
        // this behavior. The sheet always starts collapsed.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Each switch clones the XML layout first, so only the background's visibility differs
        // from the resource, and beginDelayedTransition animates that change. While expanded, the
        // window dim is cleared because the background view becomes visible. Collapsing restores
        // the dim.
        behavior.addBottomSheetCallback(
            ExpandStateCallback(
                behavior.state,
                object : ExpandStateCallback.SheetStateListener {
                    override fun onExpanded() {
                        TransitionManager.beginDelayedTransition(bottomSheetBinding.root, null)
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(requireContext(), R.layout.bottomsheet_range_selection)
                        constraintSet.setVisibility(R.id.background, View.VISIBLE)
                        constraintSet.applyTo(bottomSheetBinding.root)
                        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }

                    override fun onCollapsed() {
                        TransitionManager.beginDelayedTransition(bottomSheetBinding.root, null)
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(requireContext(), R.layout.bottomsheet_range_selection)
                        constraintSet.setVisibility(R.id.background, View.INVISIBLE)
                        constraintSet.applyTo(bottomSheetBinding.root)
                        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                }
            )
        )
        // Only expanded and collapsed pick an icon. Dragging, settling and other states return
        // early and leave the current arrow in place.
        behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    val iconRes = when (behavior.state) {
                        BottomSheetBehavior.STATE_EXPANDED -> R.drawable.ic_expand_less
                        BottomSheetBehavior.STATE_COLLAPSED -> R.drawable.ic_expand_more
                        else -> return
                    }
                    bottomSheetBinding.expand.setImageResource(iconRes)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }
        )

        // the collapsed sheet shows the normal layout and the combo grid
        bottomSheetBinding.root.doOnLayout {
            // The peek height covers the normal layout plus the grid with its vertical margins.
            // For example, a 200px layout, a 600px grid and 16px margins on each side give a peek
            // of 832px. doOnLayout runs once, after the next layout pass.
            val comboHeight = bottomSheetBinding.comboRecyclerView.height +
                bottomSheetBinding.comboRecyclerView.marginTop +
                bottomSheetBinding.comboRecyclerView.marginBottom
            behavior.peekHeight = bottomSheetBinding.normalLayout.height + comboHeight
        }

        val comboAdapter = ComboAdapter(rangeViewModel)
        // The receiver maps adapter indexes to hands. Index -1 and non-Hand items are ignored, so
        // a drag over empty space changes nothing.
        val selector = DragSelectTouchListener(
            object : DragSelectReceiver {
                // Selecting stores the hand at the slider's current weight. Deselecting removes it
                // from both ranges. Either way, the suit panel is then refreshed with the hand's
                // excluded combo groups.
                override fun setSelected(index: Int, selected: Boolean) {
                    if (index == -1) return
                    val hand = comboAdapter.currentList.getOrNull(index) as? Hand ?: return
                    if (selected) {
                        val handWeight = rangeViewModel.stateFlow.value.handWeight
                        rangeViewModel.putHandWeight(hand, handWeight)
                    } else {
                        rangeViewModel.removeFromFirstRange(hand)
                        rangeViewModel.removeFromSecondRange(hand)
                    }
                    val combosMap = rangeViewModel.stateFlow.value.handRange.combosMap
                    bottomSheetBinding.suitsSelectionScrollView.setSelected(hand, combosMap[hand] ?: emptySet())
                }

                // Dragging is re-enabled when the drag selection ends.
                override fun onSelectionFinished() {
                    behavior.isDraggable = true
                }

                // Sheet dragging is turned off for the drag selection, so a finger moving over the
                // grid selects cells instead of moving the sheet.
                override fun onSelectionStarted() {
                    behavior.isDraggable = false
                }

                // A hand counts as selected only if its stored weight equals the current slider
                // weight. A hand stored at half weight while the slider is at full weight reads as
                // unselected, so toggling it re-applies the full weight instead of removing it.
                override fun isSelected(index: Int): Boolean {
                    if (index == -1) return false
                    val hand = comboAdapter.currentList.getOrNull(index) as? Hand ?: return false
                    val weight = rangeViewModel.stateFlow.value.handRange.weightMap[hand] ?: return false
                    return rangeViewModel.stateFlow.value.handWeight == weight
                }

                override fun isIndexSelectable(index: Int): Boolean = true
            }
        )
        comboAdapter.comboListener = object : ComboViewHolder.ComboListener {
            // A tap only points the suit panel at this hand. It does not change the range itself.
            override fun onComboClick(hand: Hand) {
                val combosMap = rangeViewModel.stateFlow.value.handRange.combosMap
                bottomSheetBinding.suitsSelectionScrollView.setSelected(hand, combosMap[hand] ?: emptySet())
            }

            // The index comes from the adapter's current list. A hand not in that list returns
            // false, so the long press is not consumed.
            override fun onComboLongClick(hand: Hand): Boolean {
                val item = comboAdapter.currentList.indexOf(hand)
                if (item == -1) return false

                // starts a drag selection from the long-pressed combo
                if (!selector.isActive) {
                    // The last dragged index is cleared before the toggle, so the listener does
                    // not continue a drag from a stale position.
                    selector.lastDraggedIndex = -1
                    if (selector.receiver.isIndexSelectable(item)) {
                        selector.receiver.onSelectionStarted()
                        // The first cell flips its state. An unselected hand is added at the
                        // current weight, and a selected one is removed.
                        selector.receiver.setSelected(item, !selector.receiver.isSelected(item))
                        selector.isActive = true
                        // The long-pressed index becomes the drag origin that later touch moves
                        // extend from.
                        selector.lastDraggedIndex = item

                        return true
                    } else {
                        selector.isActive = false
                    }
                }
                // This is also reached when a drag is already active, so a second long press does
                // not restart it.
                return false
            }
        }
        bottomSheetBinding.comboRecyclerView.apply {
            addOnItemTouchListener(selector)
            adapter = comboAdapter
            layoutManager = object : GridLayoutManager(requireContext(), 13) {
                // The overlay hides only after a layout that has items. Layouts run before
                // submitList see zero items and leave the spinner showing.
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    super.onLayoutCompleted(state)
                    if (state.itemCount > 0) {
                        bottomSheetBinding.progress.isInvisible = true
                        bottomSheetBinding.progressContainer.isInvisible = true
                    }
                }
            }
        }
        bottomSheetBinding.presetSelectionScrollView.apply {
            setPresetSelectionListener(
                object : PresetsSelectionLayout.PresetSelectionListener {
                    override fun onAddClicked() {
                        // The built-in presets are subtracted from the user's list, leaving only
                        // custom presets. A free user who already has one or more custom presets
                        // gets the unlock dialog, and the method returns without navigating.
                        if (userViewModel.isFreeUser()) {
                            val presetRanges = userViewModel.mutableState.value.presetRanges
                            if (1 <= (presetRanges - RangePresets.presets).size) {
                                val unlockFeaturesDialogBinding = DialogUnlockFeaturesBinding.inflate(layoutInflater)
                                unlockFeaturesDialogBinding.description.setText(R.string.dialog_unlock_features_preset_ranges_description)
                                val dialog = MaterialAlertDialogBuilder(requireContext())
                                    .setView(unlockFeaturesDialogBinding.root)
                                    .create()
                                unlockFeaturesDialogBinding.positiveButton.setOnClickListener(ActionClickListener(this@RangeSelectionBottomSheet, dialog))
                                unlockFeaturesDialogBinding.negativeButton.setOnClickListener { dialog.dismiss() }
                                dialog.show()
                                return
                            }
                        }
                        val navigator = tableNavigator
                        val playerId = navArgs.playerId
                        // The guard skips navigation unless this sheet is the current destination.
                        // A repeated tap after the preset screen has opened then does not try to
                        // run this action from the wrong destination.
                        if (navigator.navController.currentDestination?.id == R.id.fragment_range_selection) {
                            navigator.navController.navigate(
                                RangeSelectionBottomSheetDirections.actionToPresetRangeAdd(playerId)
                            )
                        }
                        // The click is logged even when the destination guard skipped navigation.
                        // It is not logged when the unlock dialog returned early.
                        tracker.analytics.logEvent("name_table_preset_range_add_clicked", null)
                    }

                    override fun onEditClicked(item: PresetRange) {
                        if (item in RangePresets.presets) { // pre-defined presets can not be edited
                            Toast.makeText(
                                bottomSheetBinding.root.context,
                                R.string.error_message_pre_defined_presets_are_not_editable,
                                Toast.LENGTH_SHORT,
                            ).show()
                        } else {
                            // Only user presets reach this branch. The preset's id is passed so
                            // the edit screen can load that specific preset.
                            val navigator = tableNavigator
                            val playerId = navArgs.playerId
                            val presetRangeId = item.id
                            if (navigator.navController.currentDestination?.id == R.id.fragment_range_selection) {
                                navigator.navController.navigate(
                                    RangeSelectionBottomSheetDirections.actionToPresetRangeEdit(playerId, presetRangeId)
                                )
                            }
                        }
                    }

                    override fun onPresetSelected(item: PresetRange) {
                        // A preset replaces the entire hand range, both weights and excluded combo
                        // groups, through the view model.
                        rangeViewModel.setHandRange(item.handRange)
                    }
                }
            )
        }

        bottomSheetBinding.comboSlider.apply {
            setOnComboSliderListener(
                object : ComboSlider.OnComboChangeListener {
                    // The slider's list becomes the whole new weight map, with every listed hand
                    // at the current slider weight. Hands outside the list lose their weights. For
                    // example, a list of AA and KK yields a map holding only those two hands. The
                    // combosMap is copied over unchanged.
                    override fun onComboSelected(combos: List<Hand>) {
                        var comboWeight = rangeViewModel.stateFlow.value.handWeight
                        val viewModel = rangeViewModel
                        val weightMap = combos
                            .map { combo -> combo to comboWeight }
                            .toMap()
                        viewModel.mutableStateFlow.value = viewModel.mutableStateFlow.value.copy(
                            handRange = HandRange(
                                weightMap,
                                viewModel.mutableStateFlow.value.handRange.combosMap.toMap(),
                            )
                        )
                    }
                }
            )
        }

        // The listener receives this fragment and the binding, which it can use to update the
        // sheet when the weight changes.
        bottomSheetBinding.weightSlider.apply {
            addOnChangeListener(
                SliderChangeListener(this@RangeSelectionBottomSheet, bottomSheetBinding)
            )
        }

        bottomSheetBinding.suitsSelectionScrollView.apply {
            setSuitsSelectionListener(
                object : SuitsSelectionLayout.SuitSelectionListener {
                    // Selecting a combo group removes it from the hand's excluded set in
                    // combosMap, and deselecting adds it.
                    override fun onSuitSelectionChanged(hand: Hand, targetIndex: Int, selected: Boolean) {
                        // The hand's index in StartingHands.hands doubles as its adapter position,
                        // because that same list is what gets submitted. Unknown hands are
                        // ignored.
                        val position = StartingHands.hands.indexOf(hand)
                        if (position == -1) return

                        if (selected) {
                            val viewModel = rangeViewModel
                            // Fresh copies of the map and set are built instead of mutating them,
                            // so the previous state value is left intact and a new HandRange is
                            // published.
                            val combosMap = viewModel.mutableStateFlow.value.handRange.combosMap.toMutableMap()
                            val comboGroups = combosMap[hand]?.toMutableSet() ?: LinkedHashSet()
                            comboGroups.remove(ComboGroup(targetIndex))
                            combosMap[hand] = comboGroups
                            viewModel.mutableStateFlow.value = viewModel.mutableStateFlow.value.copy(
                                handRange = HandRange(
                                    viewModel.mutableStateFlow.value.handRange.weightMap.toMap(),
                                    combosMap,
                                )
                            )
                        } else {
                            // Deselecting excludes the group, then checks whether any combo of the
                            // hand is still included.
                            val viewModel = rangeViewModel
                            val combosMap = viewModel.mutableStateFlow.value.handRange.combosMap.toMutableMap()
                            val comboGroups = combosMap[hand]?.toMutableSet() ?: LinkedHashSet()
                            comboGroups.add(ComboGroup(targetIndex))
                            combosMap[hand] = comboGroups
                            viewModel.mutableStateFlow.value = viewModel.mutableStateFlow.value.copy(
                                handRange = HandRange(
                                    viewModel.mutableStateFlow.value.handRange.weightMap.toMap(),
                                    combosMap,
                                )
                            )

                            // every combo of the hand is excluded, so the hand leaves the range
                            if (hand.combos().size == (rangeViewModel.stateFlow.value
                                    .handRange
                                    .combosMap[hand] ?: emptySet()).size
                            ) {
                                rangeViewModel.removeFromFirstRange(hand)
                                rangeViewModel.removeFromSecondRange(hand)
                                bottomSheetBinding.suitsSelectionScrollView.setSelected(
                                    hand,
                                    rangeViewModel.stateFlow.value.handRange.combosMap[hand] ?: emptySet()
                                )
                            } else {
                                // Some combos are still included, so the hand stays in the range
                                // at the current slider weight. For example, if hand.combos()
                                // returns 4 items and only 3 groups are excluded, this branch
                                // runs.
                                val comboWeight = rangeViewModel.stateFlow.value.handWeight
                                rangeViewModel.putHandWeight(hand, comboWeight)
                            }
                        }

                        // A visible holder is rebound at once. For an off-screen position, the
                        // adapter is told the item changed, so it redraws when scrolled into view.
                        val rv = bottomSheetBinding.comboRecyclerView.findViewHolderForAdapterPosition(position)
                        if (rv is ComboViewHolder) {
                            rv.bind(hand)
                        } else {
                            comboAdapter.notifyItemChanged(position)
                        }
                    }
                }
            )
        }

        bottomSheetBinding.expand.apply {
            setOnClickListener {
                // Any state other than expanded, including dragging or settling, toggles to
                // expanded.
                behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        // flowWithLifecycle stops collecting below STARTED and resubscribes on return, so each
        // restart handles the current range again.
        rangeViewModel.stateFlow
            .map { it.handRange }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { handRange ->
                if (!bottomSheetBinding.comboSlider.dragState.isDragging) {
                    // While the user drags the combo slider, it is not pushed back to the range,
                    // so the thumb is not moved under the finger.
                    bottomSheetBinding.comboSlider.setHandRange(handRange)
                }
                // The percentage is weighted hands over total combos, with one decimal. A weighted
                // count that is a tenth of totalCombos shows 10.0 followed by the percent string.
                bottomSheetBinding.comboPercent.text =
                    "%.1f".format(handRange.weightedNumberOfHands / StartingHands.totalCombos * 100.0) + getString(R.string.table_percent)

                val playerId = rangeViewModel.playerId
                // Only this player's RangeItem source is replaced with the new range. Other
                // players' sources stay as they are, and so does a non-RangeItem source for this
                // player.
                val playerSources = tableViewModel.mutableState.value.playerSources.map { source ->
                    if (source.playerId == playerId && source is RangeSource.RangeItem) {
                        RangeSource.RangeItem(handRange, source.playerId)
                    } else {
                        source
                    }
                }
                tableViewModel.mutableState.value = tableViewModel.mutableState.value.copy(playerSources = playerSources)

                // Every cell is refreshed, since a preset, slider or drag change can touch any
                // hand.
                StartingHands.hands.forEachIndexed { index, combo ->
                    val rv = bottomSheetBinding.comboRecyclerView
                        .findViewHolderForAdapterPosition(index)
                    if (rv is ComboViewHolder) {
                        rv.bind(combo)
                    } else {
                        comboAdapter.notifyItemChanged(index)
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Only preset-range snackbar events are handled. Other events are dropped here.
        rangeViewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                if (event !is RangeSelectionEvent.ShowPresetRangeSnackbar) return@onEach

                // The snackbar is anchored to the dialog's decor view so it shows above the sheet.
                // If there is no window, the event is skipped.
                val anchor = requireDialog().window?.decorView ?: return@onEach
                val snackbar = when (event.event) {
                    PresetChange.PRESET_ADDED -> {
                        Snackbar.make(anchor, R.string.table_save_preset_range_snackbar_message_added, Snackbar.LENGTH_SHORT)
                    }
                    PresetChange.PRESET_EDITED -> {
                        Snackbar.make(anchor, R.string.table_save_preset_range_snackbar_message_edited, Snackbar.LENGTH_SHORT)
                    }
                    // Only deletion offers an undo action, handled by the click listener built
                    // from this fragment.
                    PresetChange.PRESET_DELETED -> {
                        Snackbar.make(anchor, R.string.table_save_preset_range_snackbar_message_deleted, Snackbar.LENGTH_SHORT)
                            .apply {
                                setAction(R.string.table_save_preset_range_snackbar_action_undo, ViewClickListener(this@RangeSelectionBottomSheet))
                            }
                    }
                }
                snackbar.show()
            }
            .launchIn(lifecycleScope)

        // The preset strip follows the user's preset list, so presets added or edited on other
        // screens appear on return.
        userViewModel.state
            .map { it.presetRanges }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { bottomSheetBinding.presetSelectionScrollView.setPresets(it) }
            .launchIn(lifecycleScope)

        (tableViewModel.rangeSource(rangeViewModel.playerId) as? RangeSource.RangeItem)
            ?.range
            ?.let { rangeViewModel.setHandRange(it) }

        // The overlay is shown before the list is submitted. The grid's layout manager hides it
        // once items have been laid out.
        bottomSheetBinding.progress.isVisible = true
        bottomSheetBinding.progressContainer.isVisible = true

        // Posting defers submitList to after the current frame, so the overlay is drawn before the
        // grid is filled.
        bottomSheetBinding.root.post {
            comboAdapter.submitList(StartingHands.hands)
        }
    }

    /**
     * This must inflate the same layout that onViewCreated binds and that the constraint sets
     * clone.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottomsheet_range_selection, container, false)

    /**
     * Exposes the graph-scoped range view model to code that holds a reference to this fragment.
     */
    fun getViewModel(): RangeSelectionViewModel = rangeViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared table view model is reset each time this sheet's view is destroyed.
        tableViewModel.resetState()
    }
}

/*
 * Shows a bottom sheet where the user picks cards from a 13-column grid of the deck, either for
 * the board or for one player, as chosen by the selectForKey navigation argument. The
 * hand-selection view model is built for that target. The table view model is shared with the
 * parent fragment, so the adapter's picks land in the table state both screens read. Two
 * lifecycle-bound flows watch the board and the players and close this sheet and the
 * range-selection screen once the target is filled. When the view is destroyed, the sheet writes a
 * copied table state back and asks the table view model to refresh.
 */
package com.takusemba.pokeroddscalculator.feature.table.hand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.databinding.BottomsheetHandSelectionBinding
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel
import ui.handselection.HandSelectionAdapter
import ui.handselection.HandSelectionBottomSheetArgs
import ui.handselection.HandSelectionBottomSheetBase
import ui.handselection.HandSelectionViewModel
import ui.handselection.HandSelectionViewModelFactory
import ui.handselection.PlayerSelection
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.poker.RangeSource
import app.table.ui.TableNavigator
import app.table.ui.TableUiState
import app.poker.Deck

class HandSelectionBottomSheet : HandSelectionBottomSheetBase() {

    @Inject
    lateinit var tableNavigator: TableNavigator

    @Inject
    lateinit var viewModelFactory: HandSelectionViewModel.Factory

    private val args: HandSelectionBottomSheetArgs by navArgs()

    /**
     * The target is resolved lazily on first access. "board" gives NoSelection and "player" gives
     * SelectedPlayer, where requireNotNull throws if playerId is null. Any other key fails through
     * error(), so a bad argument crashes on first use instead of opening an unbound sheet.
     */
    private val selectionViewModel: HandSelectionViewModel by viewModels<HandSelectionViewModel> {
        HandSelectionViewModelFactory(
            viewModelFactory,
            when (args.selectForKey) {
                "board" -> PlayerSelection.NoSelection.INSTANCE
                "player" -> PlayerSelection.SelectedPlayer(requireNotNull(args.playerId))
                else -> error("Invalid value: ${args.selectForKey}")
            }
        )
    }

    /**
     * Scoped to the parent fragment, as the table's is, so this sheet shares table state with the
     * screen that opened it instead of holding its own copy.
     */
    private val tableViewModel: TableViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottomsheet_hand_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = BottomsheetHandSelectionBinding.bind(view)
        // BottomSheetBehavior.from needs the sheet container, which is the view's parent. Skipping
        // the collapsed state and setting it expanded opens the sheet at full height straight
        // away.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val adapter = HandSelectionAdapter(
            tableViewModel,
            selectionViewModel
        )
        binding.recyclerView.adapter = adapter
        // With a span count of 13, each row of the grid holds 13 cards from the submitted list.
        binding.recyclerView.layoutManager = object : GridLayoutManager(requireContext(), 13) {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                // Hide the loading indicator once the grid has laid out its items.
                if (state.itemCount > 0) {
                    binding.progress.visibility = View.GONE
                    binding.progressContainer.visibility = View.GONE
                }
            }
        }

        // Close the sheet when the board has been completed.
        tableViewModel
            .uiState
            .map { it.board }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { board ->
                if (selectionViewModel.selectFor is PlayerSelection.NoSelection && board.isFull()) {
                    // Both pops run, so the range-selection screen under this sheet is closed as
                    // well, not only the sheet.
                    tableNavigator.popBackFromHandSelection()
                    tableNavigator.popBackFromRangeSelection()
                }
            }
            .launchIn(lifecycleScope)

        // Close the sheet when the selected player holds both cards.
        tableViewModel
            .uiState
            .map { it.players }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // This check only acts for a player target. It reads that player's range source
                // from the table view model and closes the sheet only for a HandItem whose first
                // and second cards are both non-null. One card, or any other source type, leaves
                // the sheet open.
                val selectionFor = selectionViewModel.selectFor
                if (selectionFor is PlayerSelection.SelectedPlayer) {
                    val playerId = selectionFor.playerId
                    val source = tableViewModel.rangeSource(playerId)
                    if (source is RangeSource.HandItem && source.hand.first != null && source.hand.second != null) {
                        tableNavigator.popBackFromHandSelection()
                        tableNavigator.popBackFromRangeSelection()
                    }
                }
            }
            .launchIn(lifecycleScope)

        // The indicators are shown before the deck is posted. The layout manager hides them only
        // after a layout with items, so an empty list would leave them visible.
        binding.progress.visibility = View.VISIBLE
        binding.progressContainer.visibility = View.VISIBLE

        // Posting defers handing the deck to the grid until after the current layout work on the UI thread.
        binding.root.post { adapter.submitList(Deck.fullDeck()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // On teardown the shared table state is replaced with a copy made by TableUiState.copy,
        // and refresh is then called. Because the table view model belongs to the parent fragment,
        // this reset stays visible after the sheet is gone.
        tableViewModel.mutableUiState.value =
            TableUiState.copy(tableViewModel.mutableUiState.value, null, null, null, null, null, 29)
        tableViewModel.refresh()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

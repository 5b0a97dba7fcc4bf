/*
 * Shows a poker table screen with five board cards, a list of players with win percentages, a
 * progress bar for the running calculation and an ad slot. Spot state lives in TableViewModel and
 * StatsViewModel, which are scoped to the parent fragment, and user settings live in the
 * activity-scoped UserViewModel. onViewCreated wires each slice of state into the views by
 * collecting one flow per slice while the view is at least STARTED. Changes to the board or to the
 * players go to StatsViewModel.onSpotChanged, and the stats and iteration flows it emits then
 * repaint the rows and the progress bar. Expanding a player row runs a view transition, and item
 * animations are paused until that transition ends.
 */
package com.takusemba.pokeroddscalculator.feature.table

import app.analytics.AnalyticsTracker as Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.feature.base.AdsViewModel
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import app.viewmodel.jobs.DeepLinkNavigator
import app.viewmodel.jobs.FeedbackHelper
import dagger.hilt.android.AndroidEntryPoint
import com.takusemba.pokeroddscalculator.databinding.TableBinding
import app.poker.Board
import app.poker.Iteration
import app.poker.PlayerId
import app.poker.RangeSource as Player
import app.poker.ViewBinder
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.table.ui.BannerAdapter
import app.table.ui.BoardPositionListener
import app.table.ui.FooterAdapter
import app.table.ui.HandRowViewHolder
import app.table.ui.PlayerAdapter
import app.table.ui.PlayerSwipeCallback
import app.table.ui.TableFragmentArgs
import app.table.ui.TableFragmentBase
import app.table.ui.TableNavigator
import app.analytics.AnalyticsTracker as Tracker
import ui.widgets.DividerItemDecoration
import ui.widgets.TaskQueues as ItemAnimatorListener
import ui.widgets.SelectionItemAnimator
import ui.widgets.TransitionAdapter

/**
 * Screen to manage game
 */
@AndroidEntryPoint
class TableFragment : TableFragmentBase(R.layout.fragment_table) {

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    @Inject
    lateinit var externalNavigator: FeedbackHelper

    @Inject
    lateinit var tableNavigator: TableNavigator

    @Inject
    lateinit var adsRepositoryTracker: Analytics

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var adsHandler: ViewBinder

    /**
     * The ad and user view models are shared with the whole activity, while the table and stats
     * view models belong to the parent fragment, so sibling screens under that parent see the same
     * spot.
     */
    private val adsViewModel: AdsViewModel by viewModels(ownerProducer = { requireActivity() })
    private val userViewModel: UserViewModel by viewModels(ownerProducer = { requireActivity() })
    private val tableViewModel: TableViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val statsViewModel: StatsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val args: TableFragmentArgs by navArgs()

    /**
     * A saved spot is loaded only on a fresh creation, so it never overwrites the players and
     * board the shared view model already holds after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no spotId, or no saved spot for it, the existing board and players are kept; a
        // recreated screen keeps its edits.
        val table = args.spotId?.takeIf { savedInstanceState == null }?.let { userViewModel.findSpotById(it) }
        if (table != null) {
            tableViewModel.setBoard(table.board)
            tableViewModel.setPlayers(table.players)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = TableBinding.bind(view)

        // Every branch returns true, so any menu item, including an unknown one, is reported as
        // handled.
        binding.topAppbar.setOnMenuItemClickListener { menu ->
            when (menu.itemId) {
                R.id.add_user -> {
                    openDialog()
                    true
                }
                R.id.save_spot -> {
                    tableNavigator.navigateToSpotCreation()
                    true
                }
                R.id.settings -> {
                    deepLinkNavigator.navigator.navigate(DeepLinkNavigator.settingsUri, DeepLinkNavigator.defaultNavOptions)
                    true
                }
                // Asks for confirmation first, and only the positive button clears the players;
                // the negative button simply closes the dialog.
                R.id.delete_people -> {
                    val alertDialog = MaterialAlertDialogBuilder(requireContext())
                    with(alertDialog) {
                        setMessage(R.string.dialog_message_player_delete)
                        setPositiveButton(R.string.add_player_agree) { _, _ ->
                            tableViewModel.clearPlayers()
                        }
                        setNegativeButton(R.string.add_player_disagree) { _, _ ->
                            // nop
                        }
                        show()
                    }
                    true
                }
                else -> {
                    true
                }
            }
        }

        // The same listener object goes both to the footer adapter and to the item animator's
        // listeners, which connects footer behaviour to the animator's events.
        val animationListener = ItemAnimatorListener()
        val tableAdapter = PlayerAdapter(
            tableNavigator,
            tableViewModel,
            statsViewModel,
            userViewModel,
        )
        val headerAdapter = BannerAdapter(
            externalNavigator,
            userViewModel,
            tracker,
        )
        val footerAdapter = FooterAdapter(
            tableNavigator,
            tableViewModel,
            animationListener,
            tracker,
        )
        // Player rows come first in the combined adapter, so an index in tableAdapter equals the
        // RecyclerView position; the stats collector below relies on this when it looks up view
        // holders by index.
        val concatAdapter = ConcatAdapter(tableAdapter, headerAdapter, footerAdapter)
        val decorator = DividerItemDecoration(
            requireContext(),
            DecorationFilter(concatAdapter),
        )
        val itemAnimator = SelectionItemAnimator().apply {
            listeners.add(animationListener)
        }
        val swipeCallback = PlayerSwipeCallback(tableViewModel)
        val swipeHelper = ItemTouchHelper(swipeCallback)

        // Toggles a row between expanded and collapsed, and the layout change is animated by a
        // TransitionManager transition instead of the item animator.
        tableAdapter.listener = object : HandRowViewHolder.HandClickListener {
            override fun onHandClick(player: Player) {
                // Reads the position and the current expansion state before the toggle, so
                // isExpanded describes the state being left.
                val position = tableViewModel.stateFlow.value.players.indexOf(player)
                val isExpanded = tableViewModel.isPlayerSelected(player)
                val transition = AutoTransition().apply {
                    duration = 300L
                    interpolator = FastOutSlowInInterpolator()
                    addListener(TableTransitionListener(binding, itemAnimator))
                }
                tableViewModel.setPlayerStatsExpansion(player, !isExpanded)
                // The delayed transition is started before notifyItemChanged, so the rebind that
                // changes the row's size is captured and animated. The item animator is switched
                // off so that it does not also animate the change; TableTransitionListener
                // switches it back on when the transition ends.
                TransitionManager.beginDelayedTransition(binding.recyclerView, transition)
                itemAnimator.animationsEnabled = false
                // Collapsing sends payload 2 and expanding sends payload 1, so the holder can do a
                // partial rebind instead of a full one.
                tableAdapter.notifyItemChanged(position, if (isExpanded) 2 else 1)
            }
        }

        binding.recyclerView.adapter = concatAdapter
        binding.recyclerView.addItemDecoration(decorator)
        binding.recyclerView.itemAnimator = itemAnimator
        swipeHelper.attachToRecyclerView(binding.recyclerView)

        val cards = listOf(
            binding.board.first,
            binding.board.second,
            binding.board.third,
            binding.board.forth,
            binding.board.fifth,
        )

        // Each card view gets its slot index from 0 to 4, and a new BoardPositionListener is built
        // for that index on every click.
        cards.forEachIndexed { index, card ->
            card.setOnClickListener {
                BoardPositionListener(this@TableFragment, index).onClick(it)
            }
        }

        // On every board emission the five card views are refreshed, and the odds are recomputed
        // only when there is at least one player.
        tableViewModel.stateFlow
            .map { it.board }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { board ->
                val boardCards = board.cards
                cards.forEachIndexed { index, cardView ->
                    cardView.setCard(boardCards[Board.Slot.Companion.fromIndex(index)])
                }

                val players = tableViewModel.stateFlow.value.players
                if (players.isNotEmpty()) {
                    val iterationLevel = userViewModel.playerStateFlow.value.userSettings.iterationLevel
                    statsViewModel.onSpotChanged(board, players, iterationLevel)
                }
            }
            .launchIn(lifecycleScope)

        // Clears the highlight on all five cards and then sets it on the selected slot; when the
        // slot matches none of the five cases, no card is highlighted.
        tableViewModel.stateFlow
            .map { it.selectedBoardPosition }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { boardPosition ->
                val position = when (boardPosition) {
                    Board.Slot.FIRST -> binding.board.first
                    Board.Slot.SECOND -> binding.board.second
                    Board.Slot.THIRD -> binding.board.third
                    Board.Slot.FORTH -> binding.board.forth
                    Board.Slot.FIFTH -> binding.board.fifth
                    else -> null
                }
                cards.forEach { it.isSelected = false }
                position?.isSelected = true
            }
            .launchIn(lifecycleScope)

        // Unlike the board collector, this one always calls onSpotChanged, even when the list is
        // empty, and it reads the current board from the state at that moment.
        tableViewModel.stateFlow
            .map { it.players }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { players ->
                tableAdapter.submitList(players)

                val board = tableViewModel.stateFlow.value.board
                val iterationLevel = userViewModel.playerStateFlow.value.userSettings.iterationLevel
                statsViewModel.onSpotChanged(board, players, iterationLevel)
            }
            .launchIn(lifecycleScope)

        // When a player is selected, that player's row gets payload 3 and every other row gets
        // payload 4; with no selection, all player rows get payload 4.
        tableViewModel.stateFlow
            .map { it.selectedPlayerPosition }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { selection ->
                if (selection != null) {
                    val selectedPlayerId = selection.first
                    tableViewModel.stateFlow.value.players.forEach { player ->
                        val index = tableViewModel.indexOfPlayer(player.label)
                        // Matches on the label string, comparing the selected id's value with each
                        // player's label.
                        if (selectedPlayerId.value == player.label) {
                            tableAdapter.notifyItemChanged(index, 3)
                        } else {
                            tableAdapter.notifyItemChanged(index, 4)
                        }
                    }
                } else {
                    tableAdapter.notifyItemRangeChanged(0, tableViewModel.playerCount(), 4)
                }
            }
            .launchIn(lifecycleScope)

        // Rows that are on screen get their percentages pushed straight into the holder without a
        // rebind. Rows with no bound holder, such as those scrolled off screen, are marked changed
        // so they pick up the stats when they are bound again.
        statsViewModel.stateFlow
            .map { it.stats }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
            .onEach { stats ->
                tableAdapter.currentList.forEachIndexed { index, player ->
                    val adapterHolder = binding.recyclerView.findViewHolderForAdapterPosition(index)
                    if (adapterHolder is HandRowViewHolder) {
                        adapterHolder.bindHandPercentages(stats[PlayerId(player.label)])
                    } else {
                        tableAdapter.notifyItemChanged(index)
                    }
                }
            }
            .launchIn(lifecycleScope)

        statsViewModel.stateFlow
            .map { it.iteration }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
            .onEach { iteration ->
                val value = iteration
                // An iteration of 0 sets the bar without animation and hides it. Otherwise the bar
                // shows progress as a percent of the configured iteration count; for example, 250
                // of 1000 iterations gives roundToInt(25.0) = 25.
                when {
                    iteration == 0 -> {
                        binding.progress.setProgressCompat(value, false)
                        binding.progress.hide()
                    }
                    else -> {
                        val n = userViewModel.playerStateFlow.value.userSettings.iterationLevel.iterations
                        val rounded = (value.toFloat() / n * 100).roundToInt()
                        // When the run reaches the target count, the bar animates to its final
                        // value and is hidden one second later, so the full bar is briefly
                        // visible.
                        if (n == value) {
                            binding.progress.setProgressCompat(rounded, true)
                            binding.root.postDelayed({ binding.progress.hide() }, 1000L)
                        } else {
                            binding.progress.setProgressCompat(rounded, true)
                            binding.progress.show()
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Iteration settings are compared after distinctUntilChanged, and the iteration counter is
        // reset only when the stats' current count differs from the new setting's iteration count.
        userViewModel.playerStateFlow
            .map { it.userSettings }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
            .onEach { userSettings ->
                if (statsViewModel.stateFlow.value.iteration != userSettings.iterationLevel.iterations) {
                    statsViewModel.resetIteration()
                }
            }
            .launchIn(lifecycleScope)

        // The ad slot is rebound only when the ad value itself changes.
        adsViewModel.adsStateFlow
            .map { it.ad }
            .distinctUntilChanged()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { ad ->
                adsHandler.bind(ad, binding.adContainer)
            }
            .launchIn(lifecycleScope)

        // The header adapter holds at most one item, the banner, and an empty list removes it.
        userViewModel.playerStateFlow
            .map { it.banner }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { banner ->
                if (banner != null) {
                    headerAdapter.submitList(listOf(banner))
                } else {
                    headerAdapter.submitList(emptyList())
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Gives other code access to the parent-scoped table view model and to the injected navigator.
     */
    fun getViewModel(): TableViewModel = tableViewModel

    fun getNavigator(): TableNavigator = tableNavigator

    /**
     * The EditText is created for each dialog, and its text is read only when the positive button
     * is pressed; whatever was typed, even an empty string, is passed to addPlayer.
     */
    private fun openDialog() {
        val input = EditText(context)
        val builder = MaterialAlertDialogBuilder(requireContext())
        with(builder) {
            setMessage(R.string.add_player_dialog_title)
            setView(input)
            setPositiveButton(R.string.add_player_agree) { _, _ ->
                tableViewModel.addPlayer(name = input.text.toString())
            }
            setNegativeButton(R.string.add_player_disagree) { _, _ ->
                // nop
            }
            show()
        }
    }

    /**
     * Blocks touches on the list while the expand/collapse transition runs
     * and re-enables item animations once it has finished.
     */
    @SuppressLint("ClickableViewAccessibility")
    private class TableTransitionListener(
        private val binding: TableBinding,
        private val itemAnimator: SelectionItemAnimator
    ) : TransitionAdapter() {

        override fun onTransitionStart(transition: Transition) {
            // A touch listener that returns true consumes every touch event, so the list cannot be
            // scrolled or tapped during the transition.
            binding.recyclerView.setOnTouchListener { _, _ -> true }
        }

        override fun onTransitionEnd(transition: Transition) {
            itemAnimator.animationsEnabled = true
            // Removing the listener lets touches reach the list again.
            binding.recyclerView.setOnTouchListener(null)
        }
    }

    /**
     * Draws a divider under every item except the last one.
     */
    private class DecorationFilter(
        private val concatAdapter: ConcatAdapter,
    ) : DividerItemDecoration.ItemSelector {
        override fun shouldDecorate(position: Int): Boolean {
            // Positions are counted across all three adapters, so the last item is the footer's
            // last row when the footer has items, and otherwise the last row of whichever adapter
            // comes before it.
            return position != concatAdapter.itemCount - 1
        }
    }

    companion object {

        const val REQUEST_CODE = 0
    }
}

/*
 * Binds one player row of a RecyclerView. It highlights the range or hole-card button from the
 * table view model's current selection, and fills or blanks the win percentage and per-category
 * breakdown from a Stats object. It also toggles the breakdown's visibility with a matching expand
 * icon. The listener classes in this package receive the holder and reach its views through the
 * public binding field. deleteAnimator is shared mutable state: resetDeleteAnimation ends whatever
 * animator is stored there, drops it, and returns the three delete-related views to their resting
 * visibility.
 */
package app.table.ui;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.poker.HoleCards;
import app.poker.PlayerId;
import app.poker.RangeSource;
import app.poker.Stats;
import app.poker.UserSettings;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;
import com.takusemba.pokeroddscalculator.feature.table.StatsViewModel;
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel;
import com.takusemba.pokeroddscalculator.databinding.HandPercentagesBinding;
import com.takusemba.pokeroddscalculator.databinding.PlayerItemBinding;
import kotlin.Pair;

public final class HandRowViewHolder extends RecyclerView.ViewHolder {

    public final PlayerItemBinding binding;
    public final TableNavigator tableNavigator;
    public final HandClickListener listener;
    public final TableViewModel tableViewModel;
    public final StatsViewModel statsViewModel;
    public final UserViewModel userViewModel;

    /**
     * Assigned from outside this class and may be null; resetDeleteAnimation is the only method
     * here that reads or clears it.
     */
    public Animator deleteAnimator;

    public HandRowViewHolder(
            PlayerItemBinding binding,
            TableNavigator tableNavigator,
            HandClickListener listener,
            TableViewModel tableViewModel,
            StatsViewModel statsViewModel,
            UserViewModel userViewModel
    ) {
        // The binding's root becomes the item view that RecyclerView measures and reuses for this
        // holder.
        super(binding.root);
        this.binding = binding;
        this.tableNavigator = tableNavigator;
        this.listener = listener;
        this.tableViewModel = tableViewModel;
        this.statsViewModel = statsViewModel;
        this.userViewModel = userViewModel;
    }

    public void updatePositionButtons() {
        // Reads the table state synchronously. If selectedPlayerPosition is null, the card index
        // is treated as null as well.
        Pair<PlayerId, HoleCards.CardIndex> activeSelection = tableViewModel.readOnlyState.getValue().selectedPlayerPosition;
        HoleCards.CardIndex cardIndex = activeSelection == null ? null : activeSelection.getSecond();
        // The range button is selected whenever no card index is present, so it shows as active
        // even with no selection at all; a FIRST index selects only firstHand and a SECOND index
        // only secondHand.
        binding.range.setSelected(cardIndex == null);
        binding.firstHand.setSelected(cardIndex == HoleCards.CardIndex.FIRST);
        binding.secondHand.setSelected(cardIndex == HoleCards.CardIndex.SECOND);
    }

    /**
     * Null stats blank every text view, labels included, instead of hiding the rows.
     */
    public void bindHandPercentages(Stats stats) {
        if (stats != null) {
            UserSettings.ResultDisplayType resultDisplayType = userViewModel.state.getValue().userSettings.resultDisplayType;
            float value;
            // The first ResultDisplayType constant shows wins only, and any other constant adds
            // ties. For example, winning 0.4523 and tie 0.0210 give 0.4733.
            if (resultDisplayType.ordinal() != 0) {
                value = stats.winning + stats.tie;
            } else {
                value = stats.winning;
            }
            // Scales the fraction to a percentage with one decimal, so 0.4733 becomes "47.3".
            // String.format uses the default locale, so the decimal separator may be a comma.
            String percentStr = String.format("%.1f", value * 100.0F);
            Context context = binding.root.getContext();
            binding.resultPercentage.setText(percentStr);
            // The percent sign sits in its own view, which NarrowLayoutListener sizes separately
            // from the number.
            binding.signPercentage.setText(binding.root.getContext().getText(R.string.table_percent));

            HandPercentagesBinding handPercentages = binding.handPercentages;

            Stats.Detail detail = stats.detail;
            // Fetched once and appended to each of the ten category values below.
            String percent = context.getString(R.string.table_percent);

            handPercentages.highCard.label.setText(context.getText(R.string.table_high_card));
            // Each category fraction is scaled the same way, so 0.0821 renders as "8.2" followed
            // by the percent string.
            handPercentages.highCard.value.setText(String.format("%.1f", detail.highCard * 100) + percent);
            handPercentages.onePair.label.setText(context.getText(R.string.table_one_pair));
            handPercentages.onePair.value.setText(String.format("%.1f", detail.onePair * 100) + percent);
            handPercentages.twoPair.label.setText(context.getText(R.string.table_two_pair));
            handPercentages.twoPair.value.setText(String.format("%.1f", detail.twoPair * 100) + percent);
            handPercentages.trips.label.setText(context.getText(R.string.table_trips));
            handPercentages.trips.value.setText(String.format("%.1f", detail.trips * 100) + percent);
            handPercentages.straight.label.setText(context.getText(R.string.table_straight));
            handPercentages.straight.value.setText(String.format("%.1f", detail.straight * 100) + percent);
            handPercentages.flush.label.setText(context.getText(R.string.table_flush));
            handPercentages.flush.value.setText(String.format("%.1f", detail.flush * 100) + percent);
            handPercentages.fullHouse.label.setText(context.getText(R.string.table_full_house));
            handPercentages.fullHouse.value.setText(String.format("%.1f", detail.fullHouse * 100) + percent);
            handPercentages.quads.label.setText(context.getText(R.string.table_quads));
            handPercentages.quads.value.setText(String.format("%.1f", detail.quads * 100) + percent);
            handPercentages.straightFlush.label.setText(context.getText(R.string.table_straight_flush));
            handPercentages.straightFlush.value.setText(String.format("%.1f", detail.straightFlush * 100) + percent);
            handPercentages.royalStraightFlush.label.setText(context.getText(R.string.table_royal_straight_flush));
            handPercentages.royalStraightFlush.value.setText(String.format("%.1f", detail.royalStraightFlush * 100) + percent);

        } else {
            // Labels are cleared as well as values, so the breakdown shows no text until stats are
            // bound again.
            binding.resultPercentage.setText("");
            binding.signPercentage.setText("");

            HandPercentagesBinding handPercentages = binding.handPercentages;

            handPercentages.highCard.label.setText("");
            handPercentages.highCard.value.setText("");
            handPercentages.onePair.label.setText("");
            handPercentages.onePair.value.setText("");
            handPercentages.twoPair.label.setText("");
            handPercentages.twoPair.value.setText("");
            handPercentages.trips.label.setText("");
            handPercentages.trips.value.setText("");
            handPercentages.straight.label.setText("");
            handPercentages.straight.value.setText("");
            handPercentages.flush.label.setText("");
            handPercentages.flush.value.setText("");
            handPercentages.fullHouse.label.setText("");
            handPercentages.fullHouse.value.setText("");
            handPercentages.quads.label.setText("");
            handPercentages.quads.value.setText("");
            handPercentages.straightFlush.label.setText("");
            handPercentages.straightFlush.value.setText("");
            handPercentages.royalStraightFlush.label.setText("");
            handPercentages.royalStraightFlush.value.setText("");
        }
    }

    public void hideHandPercentages() {
        // GONE removes the breakdown from layout so the row collapses, and the icon switches to
        // the expand-more drawable.
        binding.handPercentages.root.setVisibility(View.GONE);
        binding.expand.setImageResource(R.drawable.ic_expand_more);
    }

    public void showHandPercentages() {
        binding.handPercentages.root.setVisibility(View.VISIBLE);
        // Texts set in a layout pass while the breakdown is hidden leave its rows with no layout
        // pending, and ConstraintLayout reads its children's constraints only when one of them has one.
        binding.handPercentages.highCard.root.forceLayout();
        binding.expand.setImageResource(R.drawable.ic_expand_less);
    }

    public void clearPositionButtons() {
        // Deselects all three buttons without reading table state; updatePositionButtons can
        // select them again later.
        binding.range.setSelected(false);
        binding.firstHand.setSelected(false);
        binding.secondHand.setSelected(false);
    }

    public void resetDeleteAnimation() {
        if (deleteAnimator != null) {
            // end() finishes the animator immediately, which can still fire listener callbacks.
            // The visibility resets below run afterwards, so they override anything those
            // callbacks set.
            deleteAnimator.end();
        }
        deleteAnimator = null;
        binding.deleteStart.setVisibility(View.GONE);
        binding.deleteEnd.setVisibility(View.GONE);
        // INVISIBLE hides the background but keeps its space in the layout, unlike the two delete
        // views, which are set to GONE.
        binding.background.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns the binding's foreground view so callers need not reach into the binding themselves.
     */
    public View getForeground() {
        return binding.foreground;
    }

    /**
     * Single-method callback taking a RangeSource, stored on the holder in the listener field.
     */
    public interface HandClickListener {
        void onHandClick(RangeSource rangeSource);
    }
}

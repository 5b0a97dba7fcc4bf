/*
 * Feeds Spot items to a RecyclerView through ListAdapter, which diffs each new list with
 * SpotDiffCallback. onCreateViewHolder inflates the item layout and looks up each required child
 * view by hand to build a SpotItemBinding, throwing NullPointerException that names the first
 * missing view. The four collaborators given to the constructor go to every SpotViewHolder.
 * onBindViewHolder refills a recycled holder from the spot at its position: title and description,
 * five board cards, one hand or range view per player, and three buttons whose listeners carry
 * action codes.
 */
package app.spots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;
import com.takusemba.pokeroddscalculator.ui.base.CardView;
import com.takusemba.pokeroddscalculator.ui.base.RangeView;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import com.takusemba.pokeroddscalculator.databinding.SpotItemBinding;
import kotlin.NoWhenBranchMatchedException;
import app.poker.Board;
import app.poker.RangeSource;
import app.poker.Spot;
import com.takusemba.pokeroddscalculator.databinding.ViewHandBinding;
import com.takusemba.pokeroddscalculator.databinding.ViewRangeBinding;

import app.viewmodel.jobs.DeepLinkNavigator;

import kotlin.text.StringsKt;

public final class SpotAdapter extends ListAdapter<Spot, SpotViewHolder> {

    /**
     * Not used by the adapter's own code; each is forwarded unchanged to every view holder it
     * creates.
     */
    public final SpotNavigator spotListener;
    public final DeepLinkNavigator spotRenderer;
    public final UserViewModel userViewModel;
    public final AnalyticsTracker resourceProvider;

    public SpotAdapter(
            SpotNavigator spotListener,
            DeepLinkNavigator spotRenderer,
            UserViewModel userViewModel,
            AnalyticsTracker resourceProvider
    ) {
        // Diffing with SpotDiffCallback lets a submitted list update only the rows that changed.
        super(SpotDiffCallback.INSTANCE);
        this.spotListener = spotListener;
        this.spotRenderer = spotRenderer;
        this.userViewModel = userViewModel;
        this.resourceProvider = resourceProvider;
    }

    @NonNull
    @Override
    public SpotViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // attachToRoot is false because the RecyclerView attaches item views itself; parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot, parent, false);
        // missingId moves to each id just before that id is looked up, so the first null lookup
        // leaves it naming that view; if description is absent, the message carries description's
        // resource name.
        int missingId = R.id.board_scroll_content;
        LinearLayout boardScrollContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.board_scroll_content);
        if (boardScrollContent != null) {
            missingId = R.id.board_scroll_view;
            HorizontalScrollView boardScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.board_scroll_view);
            if (boardScrollView != null) {
                missingId = R.id.board_title;
                MaterialTextView boardTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.board_title);
                if (boardTitle != null) {
                    missingId = R.id.delete;
                    ShapeableImageView delete = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.delete);
                    if (delete != null) {
                        missingId = R.id.description;
                        MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.description);
                        if (description != null) {
                            missingId = R.id.edit;
                            ShapeableImageView edit = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.edit);
                            if (edit != null) {
                                missingId = R.id.open;
                                MaterialButton open = (MaterialButton) ViewBindings.findChildViewById(view, R.id.open);
                                if (open != null) {
                                    missingId = R.id.players_scroll_content;
                                    LinearLayout playersScrollContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.players_scroll_content);
                                    if (playersScrollContent != null) {
                                        missingId = R.id.players_scroll_view;
                                        HorizontalScrollView playersScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view,
                                                R.id.players_scroll_view);
                                        if (playersScrollView != null) {
                                            missingId = R.id.players_title;
                                            MaterialTextView playersTitle = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                    R.id.players_title);
                                            if (playersTitle != null) {
                                                missingId = R.id.title;
                                                MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
                                                if (title != null) {
                                                    // The layout's root view is cast to ConstraintLayout
                                                    // to serve as the binding's root.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    SpotItemBinding binding = new SpotItemBinding(root, boardScrollContent, boardScrollView, boardTitle, delete, description,
                                                            edit, open, playersScrollContent, playersScrollView, playersTitle, title);
                                                    return new SpotViewHolder(
                                                            binding,
                                                            spotListener,
                                                            spotRenderer,
                                                            userViewModel,
                                                            resourceProvider
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(
            @NonNull SpotViewHolder holder,
            int position
    ) {
        // getItem reads from the list most recently submitted.
        Spot spot = getItem(position);
        holder.binding.title.setText(spot.title);
        View title = holder.binding.title;
        boolean hasTitle = !StringsKt.isBlank(spot.title);
        // 8 is View.GONE and 0 is View.VISIBLE; a title that is empty or only whitespace hides its
        // view.
        int gone = 8;
        title.setVisibility(hasTitle ? 0 : 8);
        holder.binding.description.setText(spot.description);
        View description = holder.binding.description;
        // The description follows the same blank-hides rule.
        description.setVisibility(!StringsKt.isBlank(spot.description) ? 0 : 8);
        LayoutInflater inflater = LayoutInflater.from(holder.binding.root.getContext());
        // A recycled holder still holds the previous spot's cards, so the row is cleared first;
        // without this, cards would pile up on every bind.
        holder.binding.boardScrollContent.removeAllViews();
        // Always exactly five card views, one per slot index 0 to 4, each mapped to a slot through
        // Board.Slot.Companion.fromIndex.
        for (int index = 0; index < 5; index++) {
            View view = inflater.inflate(R.layout.view_card, holder.binding.root, false);
            Objects.requireNonNull(view, "rootView");
            CardView cardView = (CardView) view;
            cardView.setCard(spot.board.cardAt(Board.Slot.Companion.fromIndex(index)));
            holder.binding.boardScrollContent.addView(cardView);
        }
        View playersTitle = holder.binding.playersTitle;
        // The players header shows only when the spot has at least one player.
        playersTitle.setVisibility(!spot.players.isEmpty() ? 0 : gone);
        // Cleared for the same recycling reason as the board row.
        holder.binding.playersScrollContent.removeAllViews();
        for (RangeSource player : spot.players) {
            ViewBinding playerBinding;
            // The labeled block lets the hand branch break out once bound, so each player gets
            // exactly one binding. A HandItem becomes a two-card view, a RangeItem a range view,
            // and any other RangeSource throws NoWhenBranchMatchedException.
            bindPlayer: {
                if (player instanceof RangeSource.HandItem) {
                    View view = inflater.inflate(R.layout.view_hand, holder.binding.root, false);
                    int missingId = R.id.first;
                    CardView first = (CardView) ViewBindings.findChildViewById(view, R.id.first);
                    if (first != null) {
                        missingId = R.id.second;
                        CardView second = (CardView) ViewBindings.findChildViewById(view, R.id.second);
                        if (second != null) {
                            playerBinding = new ViewHandBinding((ConstraintLayout) view, first, second);
                            RangeSource.HandItem handPlayer = (RangeSource.HandItem) player;
                            first.setCard(handPlayer.hand.first);
                            second.setCard(handPlayer.hand.second);
                            break bindPlayer;
                        }
                    }
                    // Reached only when first or second is missing; missingId tells which one.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                if (!(player instanceof RangeSource.RangeItem)) {
                    throw new NoWhenBranchMatchedException();
                }
                View view = inflater.inflate(R.layout.view_range, holder.binding.root, false);
                Objects.requireNonNull(view, "rootView");
                RangeView rangeView = (RangeView) view;
                // The range layout is a single RangeView, so it serves as both the root and the
                // bound view.
                playerBinding = new ViewRangeBinding(rangeView, rangeView);
                rangeView.setRange(((RangeSource.RangeItem) player).range);
            }
            // Player views are appended in the order of spot.players.
            holder.binding.playersScrollContent.addView(playerBinding.getRoot());
        }
        // Fresh listeners on every bind capture this holder's current spot; codes 0, 1 and 2 mark
        // the open, edit and delete buttons.
        holder.binding.open.setOnClickListener(new SpotMenuClickListener(holder, spot, 0));
        holder.binding.edit.setOnClickListener(new SpotMenuClickListener(holder, spot, 1));
        holder.binding.delete.setOnClickListener(new SpotMenuClickListener(holder, spot, 2));
    }
}

/*
 * Feeds player rows, each either a two-card hand or a range, to a RecyclerView and binds each
 * row's cards, stats and selection state from the table, stats and user view models. The
 * ListAdapter diffs submitted lists with PlayerDiffCallback. onCreateViewHolder looks up the
 * required children of the single row layout, assembles the bindings and wraps them in a
 * HandRowViewHolder that shares the view models. Full binds go through onBindViewHolder(holder,
 * position), while the payload overload applies a single show/hide or button toggle when a known
 * payload is present. Taps on cards, range, close and expand are routed through
 * PlayerClickListener with a numeric action code.
 */
package app.table.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;
import com.takusemba.pokeroddscalculator.feature.table.StatsViewModel;
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel;
import com.takusemba.pokeroddscalculator.ui.base.CardView;
import com.takusemba.pokeroddscalculator.ui.base.RangeView;

import app.poker.Card;
import app.poker.HoleCards;
import app.poker.PlayerId;
import app.poker.RangeSource;
import com.takusemba.pokeroddscalculator.databinding.HandPercentagesBinding;
import com.takusemba.pokeroddscalculator.databinding.PlayerItemBinding;
import androidx.core.view.ViewCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBindings;
import com.takusemba.pokeroddscalculator.databinding.HandRowBinding;
import kotlin.Pair;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Holds no list of its own: getItem reads from the list last submitted to the ListAdapter, and row
 * identity and content equality come from the PlayerDiffCallback.INSTANCE passed to super.
 */
public final class PlayerAdapter extends ListAdapter<RangeSource, HandRowViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Must be assigned before the first onCreateViewHolder call; while it is still null, creating
     * a row throws an uninitialized-property exception instead of returning a holder.
     */
    public HandRowViewHolder.HandClickListener listener;
    /**
     * Handed to every holder, whose click handling uses it to open the hand and range selection
     * screens.
     */
    public final TableNavigator tableNavigator;
    public final TableViewModel tableViewModel;
    public final StatsViewModel statsViewModel;
    public final UserViewModel userViewModel;

    /**
     * The three view models are null-checked before being stored, and every holder this adapter
     * creates shares the same instances.
     */
    public PlayerAdapter(TableNavigator tableNavigator, TableViewModel tableViewModel, StatsViewModel statsViewModel, UserViewModel userViewModel) {
        super(PlayerDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(tableViewModel, "tableViewModel");
        Intrinsics.checkNotNullParameter(statsViewModel, "statsViewModel");
        Intrinsics.checkNotNullParameter(userViewModel, "userViewModel");
        this.tableNavigator = tableNavigator;
        this.tableViewModel = tableViewModel;
        this.statsViewModel = statsViewModel;
        this.userViewModel = userViewModel;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_player;
    }

    @Override
    public void onBindViewHolder(HandRowViewHolder holder, int position, java.util.List<Object> payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.contains(1)) {
            holder.showHandPercentages();
        } else if (payloads.contains(2)) {
            holder.hideHandPercentages();
        } else if (payloads.contains(3)) {
            holder.updatePositionButtons();
        } else if (payloads.contains(4)) {
            holder.clearPositionButtons();
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public HandRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row's layout params are built for it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player, parent, false);
        // Required children are looked up in order; the first missing one is reported by its resource name.
        int missingId = R.id.background;
        lookup:
        {
            // Each found view is cast to the type the binding expects, so a view of the wrong
            // class fails here with ClassCastException rather than with the missing-view error.
            ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.background);
            if (background == null) {
                break lookup;
            }
            missingId = R.id.close;
            ShapeableImageView close = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.close);
            if (close == null) {
                break lookup;
            }
            missingId = R.id.delete_end;
            ShapeableImageView deleteEnd = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.delete_end);
            if (deleteEnd == null) {
                break lookup;
            }
            missingId = R.id.delete_start;
            ShapeableImageView deleteStart = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.delete_start);
            if (deleteStart == null) {
                break lookup;
            }
            missingId = R.id.expand;
            ShapeableImageView expand = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.expand);
            if (expand == null) {
                break lookup;
            }
            missingId = R.id.fifth;
            MotionHelper fifth = (MotionHelper) ViewBindings.findChildViewById(view, R.id.fifth);
            if (fifth == null) {
                break lookup;
            }
            missingId = R.id.first_hand;
            CardView firstHand = (CardView) ViewBindings.findChildViewById(view, R.id.first_hand);
            if (firstHand == null) {
                break lookup;
            }
            missingId = R.id.foreground;
            ConstraintLayout foreground = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.foreground);
            if (foreground == null) {
                break lookup;
            }
            missingId = R.id.forth;
            MotionHelper forth = (MotionHelper) ViewBindings.findChildViewById(view, R.id.forth);
            if (forth == null) {
                break lookup;
            }
            missingId = R.id.hand_percentages;
            View handPercentagesView = ViewBindings.findChildViewById(view, R.id.hand_percentages);
            if (handPercentagesView == null) {
                break lookup;
            }
            // The hand-percentages block is an included layout whose ten rows are bound
            // separately. handPercentages stays null unless every row is found, and a missing row
            // throws right after this block, naming that row's id rather than going through
            // missingId.
            HandPercentagesBinding handPercentages = null;
            int missingRowId = R.id.flush;
            rowLookup:
            {
                View flushView = ViewBindings.findChildViewById(handPercentagesView, R.id.flush);
                if (flushView == null) {
                    break rowLookup;
                }
                HandRowBinding flush = HandRowBinding.bind(flushView);
                missingRowId = R.id.full_house;
                View fullHouseView = ViewBindings.findChildViewById(handPercentagesView, R.id.full_house);
                if (fullHouseView == null) {
                    break rowLookup;
                }
                HandRowBinding fullHouse = HandRowBinding.bind(fullHouseView);
                missingRowId = R.id.high_card;
                View highCardView = ViewBindings.findChildViewById(handPercentagesView, R.id.high_card);
                if (highCardView == null) {
                    break rowLookup;
                }
                HandRowBinding highCard = HandRowBinding.bind(highCardView);
                missingRowId = R.id.one_pair;
                View onePairView = ViewBindings.findChildViewById(handPercentagesView, R.id.one_pair);
                if (onePairView == null) {
                    break rowLookup;
                }
                HandRowBinding onePair = HandRowBinding.bind(onePairView);
                missingRowId = R.id.quads;
                View quadsView = ViewBindings.findChildViewById(handPercentagesView, R.id.quads);
                if (quadsView == null) {
                    break rowLookup;
                }
                HandRowBinding quads = HandRowBinding.bind(quadsView);
                missingRowId = R.id.royal_straight_flush;
                View royalFlushView = ViewBindings.findChildViewById(handPercentagesView, R.id.royal_straight_flush);
                if (royalFlushView == null) {
                    break rowLookup;
                }
                HandRowBinding royalFlush = HandRowBinding.bind(royalFlushView);
                missingRowId = R.id.straight;
                View straightView = ViewBindings.findChildViewById(handPercentagesView, R.id.straight);
                if (straightView == null) {
                    break rowLookup;
                }
                HandRowBinding straight = HandRowBinding.bind(straightView);
                missingRowId = R.id.straight_flush;
                View straightFlushView = ViewBindings.findChildViewById(handPercentagesView, R.id.straight_flush);
                if (straightFlushView == null) {
                    break rowLookup;
                }
                HandRowBinding straightFlush = HandRowBinding.bind(straightFlushView);
                missingRowId = R.id.trips;
                View tripsView = ViewBindings.findChildViewById(handPercentagesView, R.id.trips);
                if (tripsView == null) {
                    break rowLookup;
                }
                HandRowBinding trips = HandRowBinding.bind(tripsView);
                missingRowId = R.id.two_pair;
                View twoPairView = ViewBindings.findChildViewById(handPercentagesView, R.id.two_pair);
                if (twoPairView == null) {
                    break rowLookup;
                }
                HandRowBinding twoPair = HandRowBinding.bind(twoPairView);
                // The included block's root must itself be a ConstraintLayout for this cast to
                // succeed.
                handPercentages = new HandPercentagesBinding((ConstraintLayout) handPercentagesView, flush, fullHouse,
                        highCard, onePair, quads, royalFlush, straight, straightFlush, trips, twoPair);
            }
            if (handPercentages == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(handPercentagesView.getResources().getResourceName(missingRowId)));
            }
            // The inflated root must be a ConstraintLayout, and it fills two slots of the
            // PlayerItemBinding built below.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = R.id.range;
            RangeView range = (RangeView) ViewBindings.findChildViewById(view, R.id.range);
            if (range == null) {
                break lookup;
            }
            missingId = R.id.result_percentage;
            MaterialTextView resultPercentage = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.result_percentage);
            if (resultPercentage == null) {
                break lookup;
            }
            missingId = R.id.second_hand;
            CardView secondHand = (CardView) ViewBindings.findChildViewById(view, R.id.second_hand);
            if (secondHand == null) {
                break lookup;
            }
            missingId = R.id.sign_percentage;
            MaterialTextView signPercentage = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.sign_percentage);
            if (signPercentage == null) {
                break lookup;
            }
            missingId = R.id.third;
            MotionHelper third = (MotionHelper) ViewBindings.findChildViewById(view, R.id.third);
            if (third == null) {
                break lookup;
            }
            final PlayerItemBinding binding = new PlayerItemBinding(rootLayout, background, close, deleteEnd, deleteStart,
                    expand, fifth, firstHand, foreground, forth, handPercentages, rootLayout, range, resultPercentage,
                    secondHand, signPercentage, third);
            // Read only after every view lookup has succeeded, so a missing view is reported
            // before an unset listener.
            HandRowViewHolder.HandClickListener handClickListener = this.listener;
            if (handClickListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            // The bind methods below read the view models from the holder rather than from the
            // adapter's fields, so the holder must carry all three.
            return new HandRowViewHolder(binding, tableNavigator, handClickListener, tableViewModel, statsViewModel, userViewModel);
        }
        // Reached only through break lookup. missingId then holds the id of the first child not
        // found, e.g. R.id.close when background exists but close does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(final HandRowViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final RangeSource player = getItem(position);
        Intrinsics.checkNotNullExpressionValue(player, "getItem(position)");
        if (player instanceof RangeSource.HandItem) {
            RangeSource.HandItem handItem = (RangeSource.HandItem) player;
            // A hand shows both cards, with actions 0 and 1 for the first and second card. The
            // range view becomes INVISIBLE rather than GONE, so it keeps its place in the layout.
            CardView cardView = holder.binding.firstHand;
            Card card = handItem.hand.first;
            cardView.setCard(card);
            holder.binding.firstHand.setOnClickListener(new PlayerClickListener(holder, player, 0));
            CardView cardView2 = holder.binding.secondHand;
            Card card2 = handItem.hand.second;
            cardView2.setCard(card2);
            holder.binding.secondHand.setOnClickListener(new PlayerClickListener(holder, player, 1));
            holder.binding.firstHand.setVisibility(View.VISIBLE);
            holder.binding.secondHand.setVisibility(View.VISIBLE);
            holder.binding.range.setVisibility(View.INVISIBLE);
        } else if (player instanceof RangeSource.RangeItem) {
            // A range shows the range view with action 2, and the card views become INVISIBLE.
            holder.binding.range.setRange(((RangeSource.RangeItem) player).range);
            holder.binding.range.setOnClickListener(new PlayerClickListener(holder, player, 2));
            holder.binding.firstHand.setVisibility(View.INVISIBLE);
            holder.binding.secondHand.setVisibility(View.INVISIBLE);
            holder.binding.range.setVisibility(View.VISIBLE);
        }
        // Close and expand are wired for both kinds of row: action 3 removes the player, and
        // action 4 goes to the holder's click listener.
        holder.binding.close.setOnClickListener(new PlayerClickListener(holder, player, 3));
        holder.binding.expand.setOnClickListener(new PlayerClickListener(holder, player, 4));
        // Stats are keyed by a PlayerId wrapping the row's label, so the label must match the id
        // the stats were stored under.
        holder.bindHandPercentages(holder.statsViewModel.state.getValue().stats.get(new PlayerId(player.getLabel())));
        // Expansion is taken from the table view model on each bind rather than from the holder,
        // so recycling cannot carry one row's expanded state to another.
        if (holder.tableViewModel.isPlayerSelected(player)) {
            holder.showHandPercentages();
        } else {
            holder.hideHandPercentages();
        }
        // Position buttons show only on the row whose label equals the selected player's id. Every
        // other row has them cleared, and so does every row when nothing is selected. For example,
        // with player P2 selected, row P2 gets updatePositionButtons and row P1 gets
        // clearPositionButtons.
        Pair<PlayerId, HoleCards.CardIndex> activePlayer = holder.tableViewModel.state.getValue().selectedPlayerPosition;
        if (activePlayer != null) {
            String activeId = activePlayer.getFirst().value;
            if (Intrinsics.areEqual(player.getLabel(), activeId)) {
                holder.updatePositionButtons();
            } else {
                holder.clearPositionButtons();
            }
        } else {
            holder.clearPositionButtons();
        }
        final View root = holder.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Sizing needs the row's real width, so it happens now only if the root is laid out with
        // no layout pending; otherwise a NarrowLayoutListener is registered to be called on the
        // root's next layout change.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested()) {
            // Width is in pixels: a 720 px row counts as narrow and gets the fixed sizes below,
            // while a row 1080 px or wider keeps the sizes from its layout.
            boolean isLargeScreen = root.getWidth() >= 1080;
            if (!isLargeScreen) {
                // setTextSize(float) takes scaled pixels, so these are sp values: 34 for
                // resultPercentage, 20 for signPercentage and 10 for every label and value of the
                // ten hand-rank rows.
                float handInfoTextSize = 34.0f;
                float percentageTextSize = 20.0f;
                float titleTextSize = 10.0f;
                holder.binding.resultPercentage.setTextSize(handInfoTextSize);
                holder.binding.signPercentage.setTextSize(percentageTextSize);
                holder.binding.handPercentages.highCard.label.setTextSize(titleTextSize);
                holder.binding.handPercentages.highCard.value.setTextSize(titleTextSize);
                holder.binding.handPercentages.onePair.label.setTextSize(titleTextSize);
                holder.binding.handPercentages.onePair.value.setTextSize(titleTextSize);
                holder.binding.handPercentages.twoPair.label.setTextSize(titleTextSize);
                holder.binding.handPercentages.twoPair.value.setTextSize(titleTextSize);
                holder.binding.handPercentages.trips.label.setTextSize(titleTextSize);
                holder.binding.handPercentages.trips.value.setTextSize(titleTextSize);
                holder.binding.handPercentages.straight.label.setTextSize(titleTextSize);
                holder.binding.handPercentages.straight.value.setTextSize(titleTextSize);
                holder.binding.handPercentages.flush.label.setTextSize(titleTextSize);
                holder.binding.handPercentages.flush.value.setTextSize(titleTextSize);
                holder.binding.handPercentages.fullHouse.label.setTextSize(titleTextSize);
                holder.binding.handPercentages.fullHouse.value.setTextSize(titleTextSize);
                holder.binding.handPercentages.quads.label.setTextSize(titleTextSize);
                holder.binding.handPercentages.quads.value.setTextSize(titleTextSize);
                holder.binding.handPercentages.straightFlush.label.setTextSize(titleTextSize);
                holder.binding.handPercentages.straightFlush.value.setTextSize(titleTextSize);
                holder.binding.handPercentages.royalStraightFlush.label.setTextSize(titleTextSize);
                holder.binding.handPercentages.royalStraightFlush.value.setTextSize(titleTextSize);
            }
        } else {
            root.addOnLayoutChangeListener(new NarrowLayoutListener(holder));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

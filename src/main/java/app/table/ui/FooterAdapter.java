/*
 * Supplies one footer row to a RecyclerView, holding the add-hand and add-range buttons. It
 * inflates item_footer and builds a PlayerViewHolder from its two buttons plus the navigator,
 * table view model, animation queue and tracker. Each bind attaches AddPlayerClickListener with
 * kind 0 for add hand and 1 for add range. The footer has no data of its own.
 */
package app.table.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel;

import app.analytics.AnalyticsTracker;
import com.takusemba.pokeroddscalculator.databinding.ItemFooterBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.widgets.TaskQueues;

public final class FooterAdapter extends RecyclerView.Adapter<PlayerViewHolder> {
    public final TaskQueues animationQueue;
    public final TableNavigator listener;
    public final AnalyticsTracker tracker;
    public final TableViewModel tableViewModel;

    public FooterAdapter(final TableNavigator listener, final TableViewModel tableViewModel, final TaskQueues animationQueue, final AnalyticsTracker tracker) {
        super();
        // Only tableViewModel is checked here. The listener, animationQueue and tracker pass to each
        // holder unchecked.
        Intrinsics.checkNotNullParameter(tableViewModel, "tableViewModel");
        this.listener = listener;
        this.tableViewModel = tableViewModel;
        this.animationQueue = animationQueue;
        this.tracker = tracker;
    }

    @Override
    public int getItemCount() {
        // Fixed at one: there is no backing list, and the position is ignored in bind.
        return 1;
    }

    @Override
    public int getItemViewType(final int n) {
        // The layout id as view type keeps footer rows apart from rows typed by other layout ids,
        // such as item_banner.
        return R.layout.item_footer;
    }

    @Override
    public void onBindViewHolder(final PlayerViewHolder holder, final int n) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Listeners are set on each bind; 0 and 1 tell the one listener class which button it
        // serves.
        holder.binding.addHand.setOnClickListener(new AddPlayerClickListener(holder, 0));
        holder.binding.addRange.setOnClickListener(new AddPlayerClickListener(holder, 1));
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_footer, viewGroup, false);
        // id follows the lookup; if add_hand is found but add_range is not, the message names
        // add_range.
        int id = R.id.add_hand;
        final MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(inflate, R.id.add_hand);
        if (materialButton != null) {
            id = R.id.add_range;
            final MaterialButton materialButton2 = (MaterialButton)ViewBindings.findChildViewById(inflate, R.id.add_range);
            if (materialButton2 != null) {
                // PlayerViewHolder is also used for the footer binding, taking the adapter's four
                // collaborators unchanged.
                return new PlayerViewHolder(new ItemFooterBinding((ConstraintLayout)inflate, materialButton, materialButton2), this.listener, this.tableViewModel, this.animationQueue, this.tracker);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}

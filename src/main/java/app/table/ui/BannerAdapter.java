/*
 * Shows banners as rows of a RecyclerView. Each row inflates item_banner, fills the body and the
 * two button labels from string resources held by the Banner, and wires the close, positive and
 * negative buttons to listeners. The adapter keeps the feedback helper, user view model and
 * tracker and hands them to every holder it creates, so the button listeners reach them through
 * the holder. List changes are diffed by BannerDiffCallback.
 */
package app.table.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.base.Banner;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;

import app.analytics.AnalyticsTracker;
import app.viewmodel.jobs.FeedbackHelper;
import com.takusemba.pokeroddscalculator.databinding.ItemBannerBinding;
import kotlin.jvm.internal.Intrinsics;
import listeners.CloseBannerListener;

public final class BannerAdapter extends ListAdapter<Banner, BannerViewHolder> {
    /**
     * Passed unchanged into each BannerViewHolder. Only userViewModel is null-checked here, but
     * the holder's constructor checks all three, so a null navigator or tracker fails at the first
     * holder creation.
     */
    public final FeedbackHelper externalNavigator;
    public final AnalyticsTracker tracker;
    public final UserViewModel userViewModel;

    public BannerAdapter(final FeedbackHelper externalNavigator, final UserViewModel userViewModel, final AnalyticsTracker tracker) {
        super(BannerDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(userViewModel, "userViewModel");
        this.externalNavigator = externalNavigator;
        this.userViewModel = userViewModel;
        this.tracker = tracker;
    }

    @Override
    public int getItemViewType(final int n) {
        // Every row returns the same view type, the layout id, so all rows share one holder kind
        // and the type passed to onCreateViewHolder is not read.
        return R.layout.item_banner;
    }

    @Override
    public void onBindViewHolder(final BannerViewHolder holder, final int n) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Banner item = getItem(n);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        Intrinsics.checkNotNullParameter(item, "banner");
        final Context context = holder.binding.getRoot().getContext();
        // Text comes from resource ids on the banner, resolved with the row's own context.
        holder.binding.body.setText(context.getString(item.bodyRes));
        holder.binding.positive.setText(context.getString(item.positiveRes));
        holder.binding.negative.setText(context.getString(item.negativeRes));
        // Listeners are replaced on every bind, so a recycled holder's buttons act on the banner
        // it now shows, not the one it showed before.
        holder.binding.close.setOnClickListener(new CloseBannerListener(holder));
        // Kind 0 takes the positive branch of BannerButtonListener; 1, like any other value, takes
        // the negative branch.
        holder.binding.positive.setOnClickListener(new BannerButtonListener(item, holder, 0));
        holder.binding.negative.setOnClickListener(new BannerButtonListener(item, holder, 1));
    }

    @Override
    public BannerViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_banner, viewGroup, false);
        // id follows the child being looked up, so the exception names the missing one. For
        // example, if body is found but close is not, id is R.id.close at the throw.
        int id = R.id.body;
        final MaterialTextView body = (MaterialTextView)ViewBindings.findChildViewById(inflate, R.id.body);
        if (body != null) {
            id = R.id.close;
            final ShapeableImageView shapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(inflate, R.id.close);
            if (shapeableImageView != null) {
                id = R.id.negative;
                final MaterialButton negative = (MaterialButton)ViewBindings.findChildViewById(inflate, R.id.negative);
                if (negative != null) {
                    id = R.id.positive;
                    final MaterialButton positive = (MaterialButton)ViewBindings.findChildViewById(inflate, R.id.positive);
                    if (positive != null) {
                        // Children are passed in the order body, close, negative, positive, with
                        // the inflated root as a ConstraintLayout.
                        return new BannerViewHolder(new ItemBannerBinding((ConstraintLayout)inflate, body, shapeableImageView, negative, positive), this.externalNavigator, this.userViewModel, this.tracker);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}

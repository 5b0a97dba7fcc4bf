/*
 * Shows the settings screen as a RecyclerView list of section headers and clickable rows, diffed
 * by ListItemDiffCallback. getItemViewType maps each ListItem to view type 0 for a section or 1
 * for a row. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in.
 * Row holders receive the navigators, view models and tracker kept here, and each bind attaches an
 * ActionClickListener that runs the row's action on click.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel;
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel;

import app.viewmodel.jobs.DeepLinkNavigator;
import app.viewmodel.jobs.FeedbackHelper;

import com.takusemba.pokeroddscalculator.databinding.ItemSettingsSectionBinding;
import com.takusemba.pokeroddscalculator.databinding.SettingsItemBinding;

import app.analytics.AnalyticsTracker;

import kotlin.NoWhenBranchMatchedException;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SettingsAdapter extends ListAdapter<ListItem, RecyclerView.ViewHolder> {

	/**
	 * Companion with no members.
	 */
	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
	public final DeepLinkNavigator deepLinkNavigator;
	public final FeedbackHelper externalNavigator;
	public final UserViewModel userViewModel;
	public final BillingViewModel billingViewModel;
	public final AnalyticsTracker tracker;

    /**
     * Only the two view models are null-checked here. The other three are checked when each row
     * holder is built.
     */
    public SettingsAdapter(DeepLinkNavigator deepLinkNavigator, FeedbackHelper feedbackHelper, UserViewModel userViewModel, BillingViewModel billingViewModel, AnalyticsTracker analytics) {
        super(ListItemDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(userViewModel, "userViewModel");
        Intrinsics.checkNotNullParameter(billingViewModel, "billingViewModel");
        this.deepLinkNavigator = deepLinkNavigator;
        this.externalNavigator = feedbackHelper;
        this.userViewModel = userViewModel;
        this.billingViewModel = billingViewModel;
        this.tracker = analytics;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Any ListItem other than Section or Item throws, so a new subtype needs a view type here
        // and in onCreateViewHolder.
        ListItem listItem = getCurrentList().get(i);
        if (listItem instanceof ListItem.Section) {
            return 0;
        }
        if (listItem instanceof ListItem.Item) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ListItem listItem = getCurrentList().get(i);
        if (listItem instanceof ListItem.Section) {
            SettingsSectionViewHolder settingsSectionViewHolder = (SettingsSectionViewHolder) viewHolder;
            ListItem.Section section = (ListItem.Section) listItem;
            Intrinsics.checkNotNullParameter(section, "section");
            // Section titles are string resource ids, resolved through the row's context.
            settingsSectionViewHolder.binding.title.setText(settingsSectionViewHolder.binding.getRoot().getContext().getString(section.title));
        } else if (listItem instanceof ListItem.Item) {
            SettingsItemViewHolder settingsItemViewHolder = (SettingsItemViewHolder) viewHolder;
            ListItem.Item item = (ListItem.Item) listItem;
            Intrinsics.checkNotNullParameter(item, "item");
            settingsItemViewHolder.binding.title.setText(settingsItemViewHolder.binding.getRoot().getContext().getString(item.title));
            // The description is plain text. A null or blank one sets the view to GONE (8), so it
            // takes no space, and a non-blank one sets it to VISIBLE (0).
            settingsItemViewHolder.binding.description.setText(item.description);
            View materialTextView = settingsItemViewHolder.binding.description;
            Intrinsics.checkNotNullExpressionValue(materialTextView, "binding.description");
            String description = item.description;
            materialTextView.setVisibility(!(description == null || StringsKt.isBlank(description)) ? 0 : 8);
            // A new listener is set on every bind, so a recycled holder acts for the item it now
            // shows.
            settingsItemViewHolder.binding.getRoot().setOnClickListener(new ActionClickListener(item, settingsItemViewHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // View type 0 uses the section layout, which needs only a title view.
        if (i == 0) {
            View inflate = from.inflate(R.layout.item_settings_section, viewGroup, false);
            int i2 = R.id.title;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.title);
            if (materialTextView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                return new SettingsSectionViewHolder(new ItemSettingsSectionBinding(constraintLayout, materialTextView));
            }
            // A missing child view fails with its resource name rather than a bare null.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        } else if (i == 1) {
            View inflate2 = from.inflate(R.layout.item_settings_item, viewGroup, false);
            // i3 tracks which id is being looked up, description first and then title, so the
            // error names the one not found.
            int i3 = R.id.description;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.description);
            if (materialTextView2 != null) {
                i3 = R.id.title;
                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.title);
                if (materialTextView3 != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                    return new SettingsItemViewHolder(new SettingsItemBinding(constraintLayout2, materialTextView2, materialTextView3), this.deepLinkNavigator, this.externalNavigator, this.userViewModel, this.billingViewModel, this.tracker);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
        } else {
            // getItemViewType only returns 0 or 1, so any other view type throws.
            throw new IllegalStateException(Intrinsics.stringPlus("invalid viewType. viewType: ", Integer.valueOf(i)));
        }
    }
}

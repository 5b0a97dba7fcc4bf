package listeners;

import android.view.View;

import app.table.ui.BannerViewHolder;

/**
 * The banner's close button: the banner is dropped from the user state, so the row goes away.
 */
public final class CloseBannerListener implements View.OnClickListener {
    public final BannerViewHolder holder;

    /**
     * The holder is kept, not its view model, so the click acts on whatever view model the holder
     * has at that moment.
     */
    public CloseBannerListener(BannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.userViewModel.dismissBanner();
    }
}

package app.table.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A table row whose tap goes to its listener (ViewClickListener kind 4).
 */
public final class TableItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fixed per holder: a rebound row keeps the listener it was created with.
     */
    public final Listener listener;

    public TableItemViewHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;
    }

    public interface Listener {
        void onItemClicked();
    }
}

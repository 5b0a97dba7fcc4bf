package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import app.settingsbinding.ItemHandSelectionBinding;

public final class SettingsSectionViewHolder extends RecyclerView.ViewHolder {

	public final ItemHandSelectionBinding binding;

    /**
     * View holder for a section header, which only shows a title.
     */
    public SettingsSectionViewHolder(ItemHandSelectionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

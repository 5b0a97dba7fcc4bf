/*
 * Keeps the binding of one settings section header so that SettingsAdapter can set the header
 * title when the row is bound.
 */
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import com.takusemba.pokeroddscalculator.databinding.ItemSettingsSectionBinding;

public final class SettingsSectionViewHolder extends RecyclerView.ViewHolder {

	public final ItemSettingsSectionBinding binding;

    public SettingsSectionViewHolder(ItemSettingsSectionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

/*
 * Routes a long click to one of two handlers, chosen by the constructor used: a combo cell's
 * ComboListener or a preset layout's edit callback. The owner and item fields are stored as Object
 * and cast back in onLongClick according to type, so all three fields must come from the same
 * constructor.
 */
package app.range;

import android.view.View;

import com.takusemba.pokeroddscalculator.ui.base.PresetsSelectionLayout;

import app.poker.Hand;
import app.poker.PresetRange;

/**
 * Long click listener for combo items (type 0) and preset items (type 1).
 */
public final class ComboLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Object owner;
    public final Object item;

    @Override
    public final boolean onLongClick(View view) {
        // Any type other than 0 takes the preset branch; the two constructors only ever set 0 or
        // 1.
        switch (type) {
            case 0: {
                ComboViewHolder holder = (ComboViewHolder) this.owner;
                Hand combo = (Hand) this.item;
                return holder.listener.onComboLongClick(combo);
            }
            default: {
                PresetsSelectionLayout layout = (PresetsSelectionLayout) this.owner;
                PresetRange preset = (PresetRange) this.item;
                PresetsSelectionLayout.PresetSelectionListener listener = layout.listener;
                if (listener != null) {
                    listener.onEditClicked(preset);
                }
                // The click counts as consumed only when a listener is present; with no listener
                // the long click is left unhandled.
                return layout.listener != null;
            }
        }
    }

    public ComboLongClickListener(PresetsSelectionLayout layout, PresetRange preset) {
        type = 1;
        this.owner = layout;
        this.item = preset;
    }

    public ComboLongClickListener(ComboViewHolder holder, Hand combo) {
        type = 0;
        this.owner = holder;
        this.item = combo;
    }
}

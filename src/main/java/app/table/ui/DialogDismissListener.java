/*
 * Cancels the given dialog when the view is clicked. Both values of kind run the same code, so
 * kind does not change behaviour.
 */
package app.table.ui;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener
{
    public final int kind;
    public final AlertDialog dialog;
    
    public DialogDismissListener(final AlertDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final Dialog val$dialog = this.dialog;
                Intrinsics.checkNotNullParameter(val$dialog, "$dialog");
                // cancel rather than dismiss, so any cancel listener on the dialog runs before it
                // closes.
                val$dialog.cancel();
                return;
            }
            default: {
                final Dialog val$dialog = this.dialog;
                Intrinsics.checkNotNullParameter(val$dialog, "$dialog");
                val$dialog.cancel();
                return;
            }
        }
    }
}

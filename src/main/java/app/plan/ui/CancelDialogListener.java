/*
 * Stateless dialog button handler that cancels whichever dialog it is attached to; one shared
 * instance serves every dialog.
 */
package app.plan.ui;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

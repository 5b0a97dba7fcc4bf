package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards every received broadcast to its BroadcastRegistrar.
 */
public final class StateBroadcastReceiver extends BroadcastReceiver {

    /**
     * Holds the registrar so each broadcast reaches its onReceive.
     */
    public final BroadcastRegistrar registrar;

    public StateBroadcastReceiver(BroadcastRegistrar registrar) {
        this.registrar = registrar;
    }

    /**
     * Bridges the BroadcastReceiver to our receiver.
     *
     * @param context a present context
     * @param intent a present intent
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each broadcast is forwarded unchanged, so all handling lives in the registrar's
        // onReceive.
        registrar.onReceive(context, intent);
    }
}

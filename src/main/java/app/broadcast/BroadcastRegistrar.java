package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

import app.host.BroadcastHost;

/**
 * Utility adapter which can generate and keep track of a BroadcastReceiver on behalf of an object,
 * allowing the object to instead focus on handling the state received thru onReceive.
 */
public abstract class BroadcastRegistrar<StateT> {
    public final BroadcastHost host;
    public final Set<StateListener<StateT>> listeners;
    public final IntentFilter filter;
    public final Context context;

    // Managed by updateRegistration().
    public StateBroadcastReceiver receiver;
    /**
     * Volatile so a change made on one thread is seen by updateRegistration on another.
     */
    public volatile boolean registered;

    public BroadcastRegistrar(BroadcastHost host, IntentFilter filter, Context context) {
        this.listeners = new HashSet<StateListener<StateT>>();
        this.receiver = null;
        this.registered = false;

        this.host = host;
        this.filter = filter;
        final Context applicationContext = context.getApplicationContext();
        // The application context outlives activities, so the registered receiver keeps no
        // activity alive; the passed context is used only when none is available.
        this.context = applicationContext != null ? applicationContext : context;
    }

    /**
     * Defines what will happen at a receiver.
     *
     * @param context a present context
     * @param intent a present intent
     */
    public abstract void onReceive(Context context, Intent intent);

    /**
     * Registers the receiver while it is needed and unregisters it once it is no longer needed.
     */
    public final void updateRegistration() {
        // Registers once, on first need; the receiver == null check stops double registration when
        // called again.
        if((this.registered || !this.listeners.isEmpty()) && this.receiver == null) {
            this.receiver = new StateBroadcastReceiver(this);
            this.context.registerReceiver(this.receiver, this.filter);
        }
        // Unregisters only when neither flag nor listeners still need it, then clears the field so
        // a later call can register again.
        if(!this.registered && this.listeners.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }
}

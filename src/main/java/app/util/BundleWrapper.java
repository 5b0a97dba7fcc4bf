package app.util;

import android.os.Bundle;

import app.perflog.PerfLogger;

/**
 * A simple wrapper around an Android Bundle
 */
public final class BundleWrapper {

    public final Bundle bundle;
    public static final PerfLogger logger = PerfLogger.getInstance();

    public BundleWrapper() {
        // Both constructors keep their own copy, so later changes to the caller's Bundle don't
        // reach this wrapper.
        bundle = (Bundle) new Bundle().clone();
    }

    public BundleWrapper(Bundle init) {
        bundle = (Bundle) init.clone();
    }

    /**
     * Checks if a key is present in the bundle
     *
     * @param key the key to check
     * @return true if the key is present in the map. false otherwise
     */
    public boolean hasKey(String key) {
        if (key == null) {
            // A null key counts as absent instead of being passed on to the Bundle.
            return false;
        }
        return bundle.containsKey(key);
    }
}

// Stand-in for Firebase Remote Config, which is not served here: there is no server, so the values
// are the defaults the app sets, kept as text.
package com.google.firebase.remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** Nothing to fetch: the defaults stay the active values. */
    public void fetchAndActivate() {
    }

    /**
     * Only "true", in any case, reads as true, unlike Remote Config, which also accepts 1, t, yes,
     * y and on.
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.get(key));
    }
}

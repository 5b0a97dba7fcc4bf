/*
 * Prepares Firebase Remote Config when the app starts, running as an androidx.startup initializer.
 * create applies settings from an empty builder and turns every flag default into a string value.
 * It registers that map as the remote config defaults and then starts a fetch-and-activate without
 * waiting for it. It returns Unit. dependencies returns an empty list, so no other initializer has
 * to run first.
 */
package com.takusemba.pokeroddscalculator.flag;

import android.content.Context;

import androidx.startup.Initializer;

import app.flags.Flags;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlin.collections.EmptyList;

/**
 * Seeds remote config with the flag defaults, then fetches and activates the remote values.
 */
public final class FlagsInitializer implements Initializer {
    public static final Companion Companion = new Companion();

    @Override
    public Object create(Context context) {
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        // An empty builder means the library's default settings apply, and the returned Task is
        // not awaited.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());

        // Remote config defaults are taken from the flag defaults, stored as strings.
        Map<String, Boolean> flagDefaults = Flags.defaults;
        // Byte-array values become strings through the platform default charset, and any other
        // value goes through toString, e.g. true becomes "true".
        HashMap map = new HashMap<>();
        for (Map.Entry<String, Boolean> entry : flagDefaults.entrySet()) {
            Object value = entry.getValue();
            boolean isBytes = value instanceof byte[];
            String key = entry.getKey();
            if (isBytes) {
                map.put(key, new String((byte[]) value));
                continue;
            }
            map.put(key, value.toString());
        }

        remoteConfig.setDefaultsAsync(map);
        // The fetch runs in the background, so reads made before it completes see the defaults set
        // above.
        remoteConfig.fetchAndActivate();
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return EmptyList.INSTANCE;
    }

    public static final class Companion {
        private Companion() {}
    }
}

package com.takusemba.pokeroddscalculator.flag;

import android.content.Context;
import android.util.Log;

import flags.Flags;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k1.b_2;

import m6.c_2;
import m6.h_2;

import n6.d_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import t2.o1_2;

import y7.p_2;

import z2.k_2;

import z7.n_2;

/**
 * Seeds remote config with the flag defaults. Both the success path and the JSON failure path
 * return p_2.a.
 */
public final class FlagsInitializer implements b_2 {
    public static final Companion Companion = new Companion();

    @Override
    public Object b(Context context) {
        c_2 remoteConfig = o1_2.a(x5.a_2.a);
        h_2.b_2 settingsBuilder = new h_2.b_2();
        h_2 settings = new h_2(settingsBuilder, null);
        k_2.b(remoteConfig.b, new m6.a_2(remoteConfig, settings));

        // Remote config defaults are taken from the flag defaults, stored as strings.
        Map<String, Boolean> flagDefaults = Flags.defaults;
        // Every value is stored as text: byte arrays become a String, anything else uses
        // toString(), so Boolean true becomes "true".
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

        // The defaults are wrapped with a fixed fetch time taken from d_2.f and with empty
        // experiment and personalization data.
        d_2 defaultsContainer;
        try {
            Date fetchTime = d_2.f;
            JSONArray abtExperiments = new JSONArray();
            JSONObject personalizationMetadata = new JSONObject();
            JSONObject configs = new JSONObject(map);
            defaultsContainer = new d_2(configs, fetchTime, abtExperiments, personalizationMetadata);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            k_2.d(null);
            remoteConfig.a().e(f1.e_2.z).c(f1.c_2.B);
            return p_2.a;
        }
        remoteConfig.e.c(defaultsContainer).o(f1.e_2.y);
        remoteConfig.a().e(f1.e_2.z).c(f1.c_2.B);
        return p_2.a;
    }

    @Override
    public List<Class<? extends b_2<?>>> a() {
        return n_2.n;
    }

    public static final class Companion {
        private Companion() {}
    }
}

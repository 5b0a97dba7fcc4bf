// Stand-in for Crashlytics' data collection setting (firebase-crashlytics internals), which is not
// served here: the fields CrashlyticsInitializer sets, kept in the app's shared preferences.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public final class DataCollectionArbiter {
    public final FirebaseApp firebaseApp;
    public final SharedPreferences sharedPreferences;
    public final Object taskLock = new Object();
    public boolean setInManifest;
    public Boolean crashlyticsDataCollectionEnabled;
    public boolean taskResolved;
    public TaskCompletionSource<Void> dataCollectionEnabledTask = new TaskCompletionSource<>();

    public DataCollectionArbiter(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
        this.sharedPreferences = firebaseApp.applicationContext
            .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    }

    /** No manifest setting is read: null means none is given. */
    public Boolean readCollectionEnabledFromManifest(Context context) {
        return null;
    }

    /**
     * Unset gives false here, unlike Crashlytics, which falls back to the Firebase app's default
     * setting.
     */
    public boolean isAutomaticDataCollectionEnabled() {
        return Boolean.TRUE.equals(crashlyticsDataCollectionEnabled);
    }
}

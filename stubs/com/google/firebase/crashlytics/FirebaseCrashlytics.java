// Stand-in for Firebase Crashlytics, which is not served here: recorded exceptions go to the
// Android log, and nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public final CrashlyticsCore core;

    private FirebaseCrashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics(
                new CrashlyticsCore(new DataCollectionArbiter(FirebaseApp.getInstance())));
        }
        return instance;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "Non-fatal exception recorded", throwable);
    }
}

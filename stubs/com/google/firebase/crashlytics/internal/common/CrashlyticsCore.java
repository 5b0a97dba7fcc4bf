// Stand-in for Crashlytics' core (firebase-crashlytics internals), which is not served here: it
// holds the data collection setting that CrashlyticsInitializer turns on.
package com.google.firebase.crashlytics.internal.common;

public final class CrashlyticsCore {
    public final DataCollectionArbiter dataCollectionArbiter;

    public CrashlyticsCore(DataCollectionArbiter dataCollectionArbiter) {
        this.dataCollectionArbiter = dataCollectionArbiter;
    }
}

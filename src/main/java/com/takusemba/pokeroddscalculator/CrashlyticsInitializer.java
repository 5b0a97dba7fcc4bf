/*
 * An androidx.startup initializer that turns Crashlytics data collection on by writing straight
 * into the DataCollectionArbiter held by the FirebaseCrashlytics singleton's core. Under the
 * arbiter's lock it sets the in-memory flag and persists it to the arbiter's SharedPreferences.
 * Then, under the separate task lock, it completes or resets the task that waits for collection to
 * be allowed.
 */
package com.takusemba.pokeroddscalculator;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;

import androidx.startup.Initializer;

import com.google.firebase.FirebaseApp;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;

import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.collections.EmptyList;

public final class CrashlyticsInitializer implements Initializer {

    // Turns Crashlytics data collection on and stores the setting.
    @Override
    public Object create(Context context) {
        CrashlyticsCore core = FirebaseCrashlytics.getInstance().core;
        Boolean enabled = Boolean.TRUE;
        DataCollectionArbiter arbiter = core.dataCollectionArbiter;
        // Holding the arbiter's lock keeps the in-memory flag and the stored preference in step
        // for other threads using the same arbiter.
        synchronized (arbiter) {
            if (enabled != null) {
                // Clearing this marks that the setting no longer comes from the manifest.
                arbiter.setInManifest = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                FirebaseApp app = arbiter.firebaseApp;
                app.checkNotDeleted();
                collectionEnabled = arbiter.readCollectionEnabledFromManifest(app.applicationContext);
            }
            arbiter.crashlyticsDataCollectionEnabled = collectionEnabled;
            SharedPreferences.Editor editor = arbiter.sharedPreferences.edit();
            if (enabled != null) {
                // Persisting under this key lets later launches read the same choice from
                // preferences.
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // apply() writes the edit asynchronously, so the in-memory flag set above takes effect
            // before the disk write finishes.
            editor.apply();
            // taskLock guards dataCollectionEnabledTask and taskResolved together, so one
            // check-and-update cannot interleave with another.
            synchronized (arbiter.taskLock) {
                if (arbiter.isAutomaticDataCollectionEnabled()) {
                    if (!arbiter.taskResolved) {
                        // Completing the pending task releases whatever is waiting on collection
                        // being allowed. taskResolved stops a second completion on the same task.
                        arbiter.dataCollectionEnabledTask.trySetResult(null);
                        arbiter.taskResolved = true;
                    }
                } else if (arbiter.taskResolved) {
                    // If collection is off but the old task was already completed, a fresh
                    // unresolved task replaces it, so new waiters block again.
                    arbiter.dataCollectionEnabledTask = new TaskCompletionSource<>();
                    arbiter.taskResolved = false;
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // There are no dependencies, so App Startup need not run any other initializer first.
        return EmptyList.INSTANCE;
    }
}

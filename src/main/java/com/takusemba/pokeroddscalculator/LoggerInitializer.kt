/*
 * Registers, through androidx Startup with no prerequisite initializers, a Timber tree that sends
 * log calls above INFO priority to Crashlytics as recorded exceptions.
 */
package com.takusemba.pokeroddscalculator

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class LoggerInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        Timber.plant(CrashlyticsTree())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    class CrashlyticsTree() : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // VERBOSE, DEBUG and INFO stop here; a message logged without a throwable is wrapped
            // in a new Exception so it can still be recorded.
            if (priority <= Log.INFO) return

            val exception = t ?: Exception(message)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}

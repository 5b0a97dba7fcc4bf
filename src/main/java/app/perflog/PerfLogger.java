/*
 * Writes debug, info, warning and error messages to the Android log under one fixed tag, but only
 * while the enabled flag is set. One process-wide logger is created lazily by getInstance. Its
 * constructor in turn creates the shared Renderer if needed and keeps it as sink. The formatting
 * methods build their text with an English locale, and only after the flag check passes.
 */
package app.perflog;

import android.util.Log;

import java.util.Locale;

public class PerfLogger {
    public static volatile PerfLogger instance;
    public final Renderer sink;
    /**
     * Starts false, so every log call does nothing until some caller sets it.
     */
    public boolean enabled = false;

    public PerfLogger() {
        Renderer renderer;
        synchronized (Renderer.class) {
            if (Renderer.instance == null) {
                Renderer.instance = new Renderer(0);
            }
            renderer = Renderer.instance;
        }
        this.sink = renderer;
    }

    public static PerfLogger getInstance() {
        // The unlocked check skips the lock once the logger exists. The second check inside the
        // lock stops two racing threads from each building one.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public void logDebug(String msg) {
        if (this.enabled) {
            Log.d("FirebasePerformance", msg);
        }
    }

    public void logDebugFormat(String format, Object... args) {
        if (this.enabled) {
            // The fixed English locale keeps numbers the same on every device, so 1.5 is never
            // written as "1,5".
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public void logError(String format, Object... args) {
        if (this.enabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public void logInfo(String format, Object... args) {
        if (this.enabled) {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public void logWarning(String msg) {
        if (this.enabled) {
            Log.w("FirebasePerformance", msg);
        }
    }

    public void logWarningFormat(String format, Object... args) {
        if (this.enabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }
}

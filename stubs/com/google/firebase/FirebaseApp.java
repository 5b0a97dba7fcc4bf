// Stand-in for Firebase's app object (firebase-common), which is not served here. It holds the
// running application's context. The real library is set up by its own content provider; this
// stand-in takes the application of the running process instead.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    public final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Builds a new object on each call, unlike Firebase, which hands back the one default app.
     */
    public static FirebaseApp getInstance() {
        try {
            Object application =
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return new FirebaseApp((Context) application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }

    public void checkNotDeleted() {
    }
}

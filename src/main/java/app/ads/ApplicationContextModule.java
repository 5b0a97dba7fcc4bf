/*
 * Holds the Context passed in at construction in field a.
 */
package app.ads;

import android.content.Context;

public final class ApplicationContextModule {
    public final Context a;

    public ApplicationContextModule(Context context) {
        super();
        this.a = context;
    }
}

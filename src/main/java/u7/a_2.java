package u7;

import android.content.Context;

/**
 * Holds the Context passed at construction in field a.
 */
public final class a_2 {
    public final Context a;

    public a_2(Context context) {
        super();
        this.a = context;
    }
}

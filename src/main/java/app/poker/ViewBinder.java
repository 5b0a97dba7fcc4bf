/*
 * A single-method callback that takes an Ad value and an Android View.
 */
package app.poker;

import android.view.View;

public interface ViewBinder {
    void bind(Ad ad, View view);
}

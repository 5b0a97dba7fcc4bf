/*
 * Returns true for every touch, so each event counts as handled by the view it is set on and goes
 * no further. One shared instance serves every view.
 */
package app.table.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }
}

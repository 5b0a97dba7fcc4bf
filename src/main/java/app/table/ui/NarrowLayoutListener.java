/*
 * Shrinks the result and breakdown text of one row the first time its layout changes, if the
 * laid-out width is under the threshold. Wider rows keep the sizes from the layout.
 */
package app.table.ui;

import android.view.View;

public final class NarrowLayoutListener implements View.OnLayoutChangeListener {
    public final HandRowViewHolder holder;

    public NarrowLayoutListener(HandRowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLayoutChange(View view, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        // Unregisters before resizing, so the listener runs at most once even though changing text
        // sizes triggers another layout pass.
        view.removeOnLayoutChangeListener(this);
        // Smaller text when the row is narrower than 1080px
        if (view.getWidth() < 1080) {
            // setTextSize(float) takes scaled pixels, while the width check compares raw pixels
            // from getWidth(), so the cut-off does not scale with screen density.
            holder.binding.resultPercentage.setTextSize(34);
            holder.binding.signPercentage.setTextSize(20);
            // All twenty breakdown label and value views get size 10, while the two headline views
            // get 34 and 20.
            holder.binding.handPercentages.highCard.label.setTextSize(10);
            holder.binding.handPercentages.highCard.value.setTextSize(10);
            holder.binding.handPercentages.onePair.label.setTextSize(10);
            holder.binding.handPercentages.onePair.value.setTextSize(10);
            holder.binding.handPercentages.twoPair.label.setTextSize(10);
            holder.binding.handPercentages.twoPair.value.setTextSize(10);
            holder.binding.handPercentages.trips.label.setTextSize(10);
            holder.binding.handPercentages.trips.value.setTextSize(10);
            holder.binding.handPercentages.straight.label.setTextSize(10);
            holder.binding.handPercentages.straight.value.setTextSize(10);
            holder.binding.handPercentages.flush.label.setTextSize(10);
            holder.binding.handPercentages.flush.value.setTextSize(10);
            holder.binding.handPercentages.fullHouse.label.setTextSize(10);
            holder.binding.handPercentages.fullHouse.value.setTextSize(10);
            holder.binding.handPercentages.quads.label.setTextSize(10);
            holder.binding.handPercentages.quads.value.setTextSize(10);
            holder.binding.handPercentages.straightFlush.label.setTextSize(10);
            holder.binding.handPercentages.straightFlush.value.setTextSize(10);
            holder.binding.handPercentages.royalStraightFlush.label.setTextSize(10);
            holder.binding.handPercentages.royalStraightFlush.value.setTextSize(10);
        }
    }
}

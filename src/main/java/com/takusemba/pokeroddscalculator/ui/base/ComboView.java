/*
 * Paints a combo's weight as a filled bar rising from the bottom and, while filtered, overlays
 * diagonal hatching. setWeight stores the weight and invalidates, so onDraw repaints. setFiltered
 * stores the flag and refreshes drawable state, and onCreateDrawableState then adds the filtered
 * state. Paints, paths and the bounds rectangle are created once in instance initializers and
 * reused by every draw. Each path is reset right after it is drawn, so shapes do not pile up
 * between frames.
 */
package com.takusemba.pokeroddscalculator.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.takusemba.pokeroddscalculator.R;

import com.google.android.material.color.MaterialColors;

import app.poker.ComboWeight;

/**
 * A view which represents combo strength.
 */
public final class ComboView extends androidx.constraintlayout.widget.ConstraintLayout {
  public static final Companion Companion = new Companion();
  /**
   * the resource id of a drawable state represents a combo is filtered.
   */
  public static final int[] STATE_FILTERED_SET = {R.attr.state_filtered};
  public final Paint fillPaint;
  public final int cornerRadius;
  public final Path roundRectPath;
  public final RectF bounds;

  public final Paint linePaint;
  public final Path hatchPath;

  public boolean filtered;

  public ComboWeight weight;

  {
    Context context = getContext();
    // Read once, and used to round the bar's corners in onDraw.
    cornerRadius = context.getTheme().getResources().getDimensionPixelSize(R.dimen.card_corner_radius);
  }

  {
    fillPaint = new Paint();

    // The bar uses the theme's secondary colour, and the hatching uses the on-surface colour with
    // anti-aliasing.
    fillPaint.setColor(MaterialColors.getColor(this, R.attr.colorSecondary));
  }


  {
    linePaint = new Paint();

    linePaint.setColor(MaterialColors.getColor(this, R.attr.colorOnSurface));
    linePaint.setAntiAlias(true);
  }

  {
    roundRectPath = new Path();
    bounds = new RectF();
  }

  {
    hatchPath = new Path();
  }

  public ComboView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    ComboWeight weight = this.weight;
    if (weight != null) {
      RectF bounds = this.bounds;
      // the filled part grows from the bottom in proportion to the weight out of 100
      bounds.set(
              0f,
              (float) (100 - weight.value) / 100 * getHeight(),
              (float) getWidth(),
              (float) getHeight()
      );
      // E.g. value 40 and height 200 put the top at 60 / 100 * 200 = 120. Top corners round only
      // at 100 or more, when the bar reaches the top, and bottom corners round from 10 up.
      roundRectPath.addRoundRect(bounds, new float[]{
              (weight.value >= 100) ? (float) cornerRadius : 0f, // top left
              (weight.value >= 100) ? (float) cornerRadius : 0f, // top left
              (weight.value >= 100) ? (float) cornerRadius : 0f, // top right
              (weight.value >= 100) ? (float) cornerRadius : 0f, // top right
              (weight.value >= 10) ? (float) cornerRadius : 0f, // bottom right
              (weight.value >= 10) ? (float) cornerRadius : 0f, // bottom right
              (weight.value >= 10) ? (float) cornerRadius : 0f, // bottom left
              (weight.value >= 10) ? (float) cornerRadius :
                      0f  // bottom left
      }, Path.Direction.CW);
      canvas.drawPath(roundRectPath, fillPaint);
      // Reset so the next draw starts from an empty path instead of adding to this one.
      roundRectPath.reset();
    }

    if (filtered) {
      // The hatching covers the padded content area, from the bottom-left to the top-right.
      float startX = getPaddingLeft();
      float startY = getHeight() - getPaddingBottom();
      float endX = getWidth() - getPaddingRight();
      float endY = getPaddingTop();
      // Stripe width is a quarter of the content height, e.g. a content height of 40 gives width
      // 10 and a stripe every 20 pixels.
      float width = (startY - endY) * 0.25f;
      // Starting one width left of the padding lets the first slanted stripe reach the left edge.
      for (float x = startX - width; x <= endX; x += width + width) {
        // Each pass traces a parallelogram whose bottom edge runs from x to x + width and whose
        // top edge is shifted right by one width. A new Paint fills by default, so these become
        // solid stripes.
        hatchPath.moveTo(x, startY);
        hatchPath.lineTo(x + width, startY);
        hatchPath.lineTo(x + width + width, endY);
        hatchPath.lineTo(x + width, endY);
        hatchPath.lineTo(x, startY);
      }
      canvas.drawPath(hatchPath, linePaint);
      // Reset so stripes from this frame are not drawn again on the next.
      hatchPath.reset();
    }
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is reserved for the filtered state merged below.
    int[]
            drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (this.filtered) {
      mergeDrawableStates(drawableState, STATE_FILTERED_SET);
    }
    return drawableState;
  }

  public final void setFiltered(boolean filtered) {
    this.filtered = filtered;
    // Reruns onCreateDrawableState, so the filtered state is added or removed.
    refreshDrawableState();
  }

  public final ComboWeight getWeight() {
    return weight;
  }

  public final void setWeight(ComboWeight weight) {
    this.weight = weight;
    // Invalidates so onDraw repaints the bar for the new weight.
    invalidate();
  }

  public static final class Companion {
    private Companion() {}
  }
}

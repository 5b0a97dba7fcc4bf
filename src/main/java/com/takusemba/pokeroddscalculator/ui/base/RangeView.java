/*
 * Draws the selected starting-hand combos as filled cells of a 13x13 grid. setRange turns a
 * HandRange into one boolean per entry of StartingHands.allCombos, in that order. setSelections
 * accepts such a list directly, and both methods invalidate. onDraw reads the list in row-major
 * order and fills each true entry as a cell inside the stroke width. Only the grid's four corner
 * cells get rounded outer corners.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import app.poker.Hand;
import app.poker.HandRange;
import app.poker.StartingHands;

/**
 * A view which represents selected hand ranges.
 */
public final class RangeView extends ConstraintLayout {
  public final Path path;
  public final RectF bounds;
  public final int cornerRadius;
  public final int strokeWidth;
  public final Paint paint;
  public List<Boolean> selections;

  {
    // Empty until setRange or setSelections is called, so onDraw draws no cells before then.
    selections = kotlin.collections.EmptyList.INSTANCE;
  }

  public RangeView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    setBackgroundResource(R.drawable.selector_range);
    // The corner radius rounds the grid's corner cells, and the stroke width insets the whole
    // grid.
    cornerRadius = context.getTheme().getResources().getDimensionPixelSize(R.dimen.card_corner_radius);
    strokeWidth = context.getTheme().getResources().getDimensionPixelSize(R.dimen.stroke_width);
    paint = new Paint();
    paint.setColor(MaterialColors.getColor(this, R.attr.colorSecondary));
    path = new Path();
    bounds = new RectF();
  }

  /**
   * Sets a range to be represented.
   */
  public final void setRange(HandRange range) {
    // The capacity is the size of allCombos, or 10 if it is not a Collection.
    ArrayList<Boolean> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(StartingHands.INSTANCE.allCombos, 10));
    for (Hand hand : StartingHands.INSTANCE.allCombos) {
      // Each entry records whether the combo at the same position in allCombos belongs to the
      // range.
      boolean contains = range.getComboKeys().contains(hand);
      arrayList.add(contains);
    }
    this.selections = arrayList;
    invalidate();
  }

  public final List<Boolean> getSelections() {
    return selections;
  }

  public final void setSelections(List<Boolean> selections) {
    this.selections = selections;
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // the 13x13 grid of starting hands, drawn inside the stroke
    float cellWidth = (getWidth() - (strokeWidth * 2)) / 13f;
    // Height follows the same rule as width, e.g. a 132-pixel side with a 1-pixel stroke gives
    // (132 - 2) / 13 = 10 pixels per cell.
    float cellHeight = (getHeight() - (strokeWidth * 2)) / 13f;
    int index = 0;
    for (Object obj : selections) {
      int index2 = index + 1;
      // Throws if the counter has wrapped past Integer.MAX_VALUE.
      if (index < 0) {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
      }
      if (((Boolean) obj).
              booleanValue()) {
        // Row-major order: index 14 gives row 1, column 1, and index 12 is the top-right cell.
        int rowIndex = index / 13;
        int columnIndex = index % 13;
        Path path = this.path;
        RectF bounds = this.bounds;
        // Each cell grows by one pixel on every side, so neighbouring selected cells overlap.
        bounds.set(
                (columnIndex * cellWidth) + strokeWidth - 1,
                (rowIndex * cellHeight) + strokeWidth - 1,
                ((columnIndex + 1) * cellWidth) + strokeWidth + 1,
                ((rowIndex + 1) * cellHeight) + strokeWidth + 1
        );
        // Only a cell at a grid corner rounds its own outer corner, e.g. row 0, column 12 rounds
        // just its top right.
        path.addRoundRect(bounds, new float[]{
                ((columnIndex == 0) && (rowIndex == 0)) ? cornerRadius : 0f, // top left
                ((columnIndex == 0) && (rowIndex == 0)) ? cornerRadius : 0f, // top left
                ((columnIndex == 12) && (rowIndex == 0)) ? cornerRadius : 0f, // top right
                ((columnIndex == 12) && (rowIndex == 0)) ? cornerRadius : 0f, // top right
                ((columnIndex == 12) && (rowIndex == 12)) ? cornerRadius : 0f, // bottom right
                ((columnIndex == 12) && (rowIndex == 12)) ? cornerRadius : 0f, // bottom right
                ((columnIndex == 0) && (rowIndex == 12)) ?
                        cornerRadius : 0f, // bottom left
                ((columnIndex == 0) && (rowIndex == 12)) ? cornerRadius :
                        0f  // bottom left
        }, Path.Direction.CW);
        canvas.drawPath(path, this.paint);
        // Reset after each cell; otherwise every later drawPath would redraw all the earlier cells
        // too.
        this.path.reset();
      }
      index = index2;
    }
  }
}

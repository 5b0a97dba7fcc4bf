/*
 * A Material RangeSlider whose two thumbs mark a span of StartingHands.rankedCombos as percentages
 * from 0 to 100. setHandRange scans the ranked list from the front and from the back for the first
 * and last combos that belong to the given range, then places the thumbs at those positions.
 * Instance initializers register a touch listener that records whether the user is dragging, plus
 * a SliderChangeListener bound to this slider. setOnComboSliderListener stores the combo listener.
 */
package com.takusemba.pokeroddscalculator.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;
import java.util.ListIterator;

import app.poker.Hand;
import app.poker.HandRange;
import app.poker.StartingHands;

import ui.widgets.SliderChangeListener;

public final class ComboSlider extends com.google.android.material.slider.RangeSlider {
  public static final int DEFAULT_VALUE = 0;

  public OnComboChangeListener listener;

  public final DragStateListener dragStateListener = new DragStateListener();

  {
    // dragging is true from onStartTrackingTouch until onStopTrackingTouch.
    addOnSliderTouchListener(dragStateListener);
  }

  {
    addOnChangeListener(new SliderChangeListener(this));
  }

  public ComboSlider(Context context, AttributeSet attributeSet) {
    // DEFAULT_VALUE is passed as the default style attribute, so 0 means none.
    super(context, attributeSet, DEFAULT_VALUE);
  }

  public final void setHandRange(HandRange handRange) {
    // The forward loop stops at the first ranked combo in the range, and its index becomes the
    // start.
    List<Hand> sortedHands = StartingHands.INSTANCE.rankedCombos;
    int startIndex =
            -1;
    int index = 0;
    for (Hand hand : sortedHands) {
      if (handRange.
              getComboKeys().contains(hand)) {
        startIndex = index;
        break;
      }
      index++;
    }
    // The iterator starts past the last element. After previous() returns a match, nextIndex() is
    // that element's own index.
    ListIterator<Hand> iterator = sortedHands.listIterator(sortedHands.size());
    int endIndex =
            -1;
    while (iterator.hasPrevious()) {
      if (handRange.
              getComboKeys().contains(iterator.previous())) {
        endIndex = iterator.nextIndex();
        break;
      }
    }
    // Index i maps to i / (size - 1) * 100, e.g. with 101 ranked combos index 25 gives 25.0. With
    // no combo in the range, both thumbs sit at 0.
    float startValue = startIndex == -1 ? 0.0f : (startIndex / (sortedHands.size() - 1.0f)) * 100.0f;
    float endValue = endIndex == -1 ? 0.0f : (endIndex / (sortedHands.size() - 1.0f)) * 100.0f;
    setValues(java.util.Arrays.asList(new Float[]{startValue, endValue}));
  }

  public final void setOnComboSliderListener(OnComboChangeListener listener) {
    this.listener = listener;
  }

  public interface OnComboChangeListener {
    /**
     * Receives the hands selected by the slider.
     */
    void onComboSelected(List<? extends Hand> hands);
  }

  public static final class DragStateListener implements com.google.android.material.slider.RangeSlider.OnSliderTouchListener {
    public boolean dragging;

    @Override
    public void onStartTrackingTouch(com.google.android.material.slider.RangeSlider slider) {
      dragging = true;
    }

    @Override
    public void onStopTrackingTouch(com.google.android.material.slider.RangeSlider slider) {
      dragging = false;
    }
  }
}

// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/bottomsheet_range_selection.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.ui.base.ComboSlider;
import com.takusemba.pokeroddscalculator.ui.base.PresetsSelectionLayout;
import com.takusemba.pokeroddscalculator.ui.base.SuitsSelectionLayout;

/**
 * Holds typed references to the root and the twelve named child views of
 * bottomsheet_range_selection, including the ComboSlider, PresetsSelectionLayout and
 * SuitsSelectionLayout views from ui.base. bind() resolves them all in one pass and fails on the
 * first one that is absent.
 */
public final class BottomsheetRangeSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final MaterialTextView comboPercent;

  @NonNull
  public final RecyclerView comboRecyclerView;

  @NonNull
  public final ComboSlider comboSlider;

  @NonNull
  public final ShapeableImageView expand;

  /**
   * A second ConstraintLayout below root; it is found by id, not by the cast that produces root.
   */
  @NonNull
  public final ConstraintLayout normalLayout;

  @NonNull
  public final MaterialTextView percentLabel;

  @NonNull
  public final PresetsSelectionLayout presetSelectionScrollView;

  /**
   * progress and progressContainer use the same R.id values as in bottomsheet_hand_selection, and
   * both bindings resolve them the same way.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final SuitsSelectionLayout suitsSelectionScrollView;

  @NonNull
  public final Slider weightSlider;

  /**
   * Parameters take root first and then the child fields in alphabetical order, and the call at
   * the end of bind() uses the same order. Several share a type (two MaterialTextViews, two
   * ConstraintLayouts), so arguments swapped among them would still compile.
   */
  public BottomsheetRangeSelectionBinding(@NonNull ConstraintLayout root,
      @NonNull View background,
      @NonNull MaterialTextView comboPercent,
      @NonNull RecyclerView comboRecyclerView,
      @NonNull ComboSlider comboSlider,
      @NonNull ShapeableImageView expand,
      @NonNull ConstraintLayout normalLayout,
      @NonNull MaterialTextView percentLabel,
      @NonNull PresetsSelectionLayout presetSelectionScrollView,
      @NonNull ProgressBar progress,
      @NonNull FrameLayout progressContainer,
      @NonNull SuitsSelectionLayout suitsSelectionScrollView,
      @NonNull Slider weightSlider) {
    this.root = root;
    this.background = background;
    this.comboPercent = comboPercent;
    this.comboRecyclerView = comboRecyclerView;
    this.comboSlider = comboSlider;
    this.expand = expand;
    this.normalLayout = normalLayout;
    this.percentLabel = percentLabel;
    this.presetSelectionScrollView = presetSelectionScrollView;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.suitsSelectionScrollView = suitsSelectionScrollView;
    this.weightSlider = weightSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomsheetRangeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no LayoutParams are created from the layout root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRangeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the view is added to parent only after
    // inflation, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_range_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRangeSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in alphabetical id order and id is updated before each one, so if both expand and
    // weight_slider are missing, the error names expand.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.combo_percent;
      MaterialTextView comboPercent = ViewBindings.findChildViewById(rootView, id);
      if (comboPercent == null) {
        break missingId;
      }

      id = R.id.combo_recycler_view;
      RecyclerView comboRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (comboRecyclerView == null) {
        break missingId;
      }

      id = R.id.combo_slider;
      // findChildViewById returns whatever view has this id, so this assignment throws
      // ClassCastException if the layout puts another class there. The same holds for
      // PresetsSelectionLayout and SuitsSelectionLayout below.
      ComboSlider comboSlider = ViewBindings.findChildViewById(rootView, id);
      if (comboSlider == null) {
        break missingId;
      }

      id = R.id.expand;
      ShapeableImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      ConstraintLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.percent_label;
      MaterialTextView percentLabel = ViewBindings.findChildViewById(rootView, id);
      if (percentLabel == null) {
        break missingId;
      }

      id = R.id.preset_selection_scroll_view;
      PresetsSelectionLayout presetSelectionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (presetSelectionScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.suits_selection_scroll_view;
      SuitsSelectionLayout suitsSelectionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (suitsSelectionScrollView == null) {
        break missingId;
      }

      id = R.id.weight_slider;
      Slider weightSlider = ViewBindings.findChildViewById(rootView, id);
      if (weightSlider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast of rootView needs the layout's
      // top view to be a ConstraintLayout.
      return new BottomsheetRangeSelectionBinding((ConstraintLayout) rootView, background, comboPercent, comboRecyclerView, comboSlider, expand, normalLayout, percentLabel, presetSelectionScrollView, progress, progressContainer, suitsSelectionScrollView, weightSlider);
    }
    // Resolves id to its full resource name, e.g.
    // com.takusemba.pokeroddscalculator:id/weight_slider, for the message of the
    // NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

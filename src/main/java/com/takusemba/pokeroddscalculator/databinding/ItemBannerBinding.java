// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/item_banner.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;

/**
 * Wraps the item_banner view tree: a ConstraintLayout root holding the body text, a close image
 * and the negative and positive buttons, each resolved once by bind.
 */
public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView body;

  @NonNull
  public final ShapeableImageView close;

  @NonNull
  public final MaterialButton negative;

  @NonNull
  public final MaterialButton positive;

  public ItemBannerBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView body,
      @NonNull ShapeableImageView close,
      @NonNull MaterialButton negative,
      @NonNull MaterialButton positive) {
    this.root = root;
    this.body = body;
    this.close = close;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates detached with no parent, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value as the banner's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Views are looked up in the order body, close, negative, positive; a break leaves id on the
      // first one missing, e.g. with close and positive both absent the message names close.
      id = R.id.body;
      MaterialTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.close;
      ShapeableImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.negative;
      MaterialButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      MaterialButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // All four views are non-null here; rootView must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemBannerBinding((ConstraintLayout) rootView, body, close, negative, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as a NullPointerException carrying its resource name,
    // never as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/item_spot.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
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
 * Binds one spot row: title and description text, edit and delete image views, an open button, and
 * two scrolling sections (board and players), each with its own title, HorizontalScrollView and
 * LinearLayout content view.
 */
public final class SpotItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * boardScrollContent and boardScrollView are separate lookups; the binding does not check that
   * one is inside the other.
   */
  @NonNull
  public final LinearLayout boardScrollContent;

  @NonNull
  public final HorizontalScrollView boardScrollView;

  @NonNull
  public final MaterialTextView boardTitle;

  @NonNull
  public final ShapeableImageView delete;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ShapeableImageView edit;

  @NonNull
  public final MaterialButton open;

  @NonNull
  public final LinearLayout playersScrollContent;

  @NonNull
  public final HorizontalScrollView playersScrollView;

  @NonNull
  public final MaterialTextView playersTitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * There are twelve parameters, and bind passes them in this order. Several share a type: two
   * LinearLayouts, two HorizontalScrollViews, four MaterialTextViews and two ShapeableImageViews.
   * Reordering would still compile but bind fields to the wrong views.
   */
  public SpotItemBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout boardScrollContent,
      @NonNull HorizontalScrollView boardScrollView,
      @NonNull MaterialTextView boardTitle,
      @NonNull ShapeableImageView delete,
      @NonNull MaterialTextView description,
      @NonNull ShapeableImageView edit,
      @NonNull MaterialButton open,
      @NonNull LinearLayout playersScrollContent,
      @NonNull HorizontalScrollView playersScrollView,
      @NonNull MaterialTextView playersTitle,
      @NonNull MaterialTextView title) {
    this.root = root;
    this.boardScrollContent = boardScrollContent;
    this.boardScrollView = boardScrollView;
    this.boardTitle = boardTitle;
    this.delete = delete;
    this.description = description;
    this.edit = edit;
    this.open = open;
    this.playersScrollContent = playersScrollContent;
    this.playersScrollView = playersScrollView;
    this.playersTitle = playersTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, the view to add to a container for the row to be
    // displayed.
    return root;
  }

  @NonNull
  public static SpotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not applied, so a row inflated this
    // way may not take the size its XML declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a real parent here with attachToParent false keeps the row's XML layout params while
    // leaving the row unattached.
    View root = inflater.inflate(R.layout.item_spot, parent, false);
    // With attachToParent true the row is added to parent at once; if parent is null, this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eleven lookups run in order. The first one that returns null ends the block, with id set to
    // that view's id.
    missingId: {
      id = R.id.board_scroll_content;
      LinearLayout boardScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (boardScrollContent == null) {
        break missingId;
      }

      id = R.id.board_scroll_view;
      HorizontalScrollView boardScrollView = ViewBindings.findChildViewById(rootView, id);
      if (boardScrollView == null) {
        break missingId;
      }

      id = R.id.board_title;
      MaterialTextView boardTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardTitle == null) {
        break missingId;
      }

      id = R.id.delete;
      // The generic result of findChildViewById is cast on assignment, so a view of another type
      // under R.id.delete throws ClassCastException here instead of reaching the error path.
      ShapeableImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit;
      ShapeableImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.open;
      MaterialButton open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.players_scroll_content;
      LinearLayout playersScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (playersScrollContent == null) {
        break missingId;
      }

      id = R.id.players_scroll_view;
      HorizontalScrollView playersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (playersScrollView == null) {
        break missingId;
      }

      id = R.id.players_title;
      MaterialTextView playersTitle = ViewBindings.findChildViewById(rootView, id);
      if (playersTitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all eleven children are found.
      return new SpotItemBinding((ConstraintLayout) rootView, boardScrollContent, boardScrollView, boardTitle, delete, description, edit, open, playersScrollContent, playersScrollView, playersTitle, title);
    }
    // For example, with players_title missing, the first nine lookups succeed, the tenth breaks,
    // title is never checked, and the message names players_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

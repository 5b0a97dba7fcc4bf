// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/item_player.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;
import com.takusemba.pokeroddscalculator.ui.base.CardView;
import com.takusemba.pokeroddscalculator.ui.base.RangeView;

/**
 * Wraps the item_player view tree: a ConstraintLayout root whose background and foreground layers,
 * delete, close and expand icons, two cards, a range view, percentage texts, three MotionHelper
 * views and a nested HandPercentagesBinding are all resolved once in bind.
 */
public final class PlayerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * background and foreground are separate ConstraintLayouts found under the root; bind requires
   * both.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ShapeableImageView close;

  @NonNull
  public final ShapeableImageView deleteEnd;

  @NonNull
  public final ShapeableImageView deleteStart;

  @NonNull
  public final ShapeableImageView expand;

  /**
   * fifth, forth and third are typed as MotionHelper, so the views with these ids must be
   * MotionHelper instances or the assignment in bind fails.
   */
  @NonNull
  public final MotionHelper fifth;

  @NonNull
  public final CardView firstHand;

  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final MotionHelper forth;

  /**
   * Nested binding built in bind from the view found under the hand_percentages id.
   */
  @NonNull
  public final HandPercentagesBinding handPercentages;

  /**
   * Refers to the same object as root: bind takes it from rootView itself instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout player;

  @NonNull
  public final RangeView range;

  @NonNull
  public final MaterialTextView resultPercentage;

  @NonNull
  public final CardView secondHand;

  @NonNull
  public final MaterialTextView signPercentage;

  @NonNull
  public final MotionHelper third;

  /**
   * Takes root first, then sixteen views or bindings in the alphabetical order in which bind
   * passes them.
   */
  public PlayerItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout background,
      @NonNull ShapeableImageView close,
      @NonNull ShapeableImageView deleteEnd,
      @NonNull ShapeableImageView deleteStart,
      @NonNull ShapeableImageView expand,
      @NonNull MotionHelper fifth,
      @NonNull CardView firstHand,
      @NonNull ConstraintLayout foreground,
      @NonNull MotionHelper forth,
      @NonNull HandPercentagesBinding handPercentages,
      @NonNull ConstraintLayout player,
      @NonNull RangeView range,
      @NonNull MaterialTextView resultPercentage,
      @NonNull CardView secondHand,
      @NonNull MaterialTextView signPercentage,
      @NonNull MotionHelper third) {
    this.root = root;
    this.background = background;
    this.close = close;
    this.deleteEnd = deleteEnd;
    this.deleteStart = deleteStart;
    this.expand = expand;
    this.fifth = fifth;
    this.firstHand = firstHand;
    this.foreground = foreground;
    this.forth = forth;
    this.handPercentages = handPercentages;
    this.player = player;
    this.range = range;
    this.resultPercentage = resultPercentage;
    this.secondHand = secondHand;
    this.signPercentage = signPercentage;
    this.third = third;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached item with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself, the view that bind then uses as both root
    // and player.
    View root = inflater.inflate(R.layout.item_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Fifteen views are looked up in alphabetical id order; id always holds the one being
      // checked, so the first missing view in that order is the one reported.
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close;
      ShapeableImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete_end;
      ShapeableImageView deleteEnd = ViewBindings.findChildViewById(rootView, id);
      if (deleteEnd == null) {
        break missingId;
      }

      id = R.id.delete_start;
      ShapeableImageView deleteStart = ViewBindings.findChildViewById(rootView, id);
      if (deleteStart == null) {
        break missingId;
      }

      id = R.id.expand;
      ShapeableImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.fifth;
      // Each typed lookup also acts as a type check: a view with this id that is not a
      // MotionHelper fails with ClassCastException rather than the missing-view message.
      MotionHelper fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.first_hand;
      CardView firstHand = ViewBindings.findChildViewById(rootView, id);
      if (firstHand == null) {
        break missingId;
      }

      id = R.id.foreground;
      ConstraintLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.forth;
      MotionHelper forth = ViewBindings.findChildViewById(rootView, id);
      if (forth == null) {
        break missingId;
      }

      id = R.id.hand_percentages;
      // Taken as a plain View so it can be passed to HandPercentagesBinding.bind.
      View handPercentages = ViewBindings.findChildViewById(rootView, id);
      if (handPercentages == null) {
        break missingId;
      }
      // Happens mid-sequence, before range, resultPercentage and the other later lookups.
      HandPercentagesBinding binding_handPercentages = HandPercentagesBinding.bind(handPercentages);

      // player is the root itself, so it needs no lookup and no null check; the cast matches the
      // one used for root below.
      ConstraintLayout player = (ConstraintLayout) rootView;

      id = R.id.range;
      RangeView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.result_percentage;
      MaterialTextView resultPercentage = ViewBindings.findChildViewById(rootView, id);
      if (resultPercentage == null) {
        break missingId;
      }

      id = R.id.second_hand;
      CardView secondHand = ViewBindings.findChildViewById(rootView, id);
      if (secondHand == null) {
        break missingId;
      }

      id = R.id.sign_percentage;
      MaterialTextView signPercentage = ViewBindings.findChildViewById(rootView, id);
      if (signPercentage == null) {
        break missingId;
      }

      id = R.id.third;
      MotionHelper third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // root and player are passed the same cast rootView, so both fields hold one object.
      return new PlayerItemBinding((ConstraintLayout) rootView, background, close, deleteEnd, deleteStart, expand, fifth, firstHand, foreground, forth, binding_handPercentages, player, range, resultPercentage, secondHand, signPercentage, third);
    }
    // Reached only through a break, with id naming the missing view from the sequence above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// Generated-style view binding (as the view-binding generator writes it) for
// res/layout/hand_percentages.xml.
package com.takusemba.pokeroddscalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.takusemba.pokeroddscalculator.R;

/**
 * Binds hand_percentages, whose ten fields are each a HandRowBinding for one row rather than a
 * single view. bind() finds each row's top view by id and wraps it with HandRowBinding.bind.
 */
public final class HandPercentagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Fields are in alphabetical order of their ids, not in hand-rank order, and the constructor and
   * bind() use that same order.
   */
  @NonNull
  public final HandRowBinding flush;

  @NonNull
  public final HandRowBinding fullHouse;

  @NonNull
  public final HandRowBinding highCard;

  @NonNull
  public final HandRowBinding onePair;

  @NonNull
  public final HandRowBinding quads;

  @NonNull
  public final HandRowBinding royalStraightFlush;

  @NonNull
  public final HandRowBinding straight;

  @NonNull
  public final HandRowBinding straightFlush;

  @NonNull
  public final HandRowBinding trips;

  @NonNull
  public final HandRowBinding twoPair;

  /**
   * All ten row parameters share the type HandRowBinding, so the compiler cannot catch two swapped
   * arguments. Keep the call at the end of bind() in exactly this order.
   */
  public HandPercentagesBinding(@NonNull ConstraintLayout root,
      @NonNull HandRowBinding flush,
      @NonNull HandRowBinding fullHouse,
      @NonNull HandRowBinding highCard,
      @NonNull HandRowBinding onePair,
      @NonNull HandRowBinding quads,
      @NonNull HandRowBinding royalStraightFlush,
      @NonNull HandRowBinding straight,
      @NonNull HandRowBinding straightFlush,
      @NonNull HandRowBinding trips,
      @NonNull HandRowBinding twoPair) {
    this.root = root;
    this.flush = flush;
    this.fullHouse = fullHouse;
    this.highCard = highCard;
    this.onePair = onePair;
    this.quads = quads;
    this.royalStraightFlush = royalStraightFlush;
    this.straight = straight;
    this.straightFlush = straightFlush;
    this.trips = trips;
    this.twoPair = twoPair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HandPercentagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, giving a detached view with no
    // LayoutParams from its root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandPercentagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand afterwards; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.hand_percentages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandPercentagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each row is found as a plain View, since only its id is checked here. The typed access comes
    // from the HandRowBinding built from it right after.
    missingId: {
      id = R.id.flush;
      View flush = ViewBindings.findChildViewById(rootView, id);
      if (flush == null) {
        break missingId;
      }
      // HandRowBinding.bind runs for each row as soon as that row is found, so an earlier row is
      // bound before a later row is even looked up.
      HandRowBinding binding_flush = HandRowBinding.bind(flush);

      id = R.id.full_house;
      View fullHouse = ViewBindings.findChildViewById(rootView, id);
      if (fullHouse == null) {
        break missingId;
      }
      HandRowBinding binding_fullHouse = HandRowBinding.bind(fullHouse);

      id = R.id.high_card;
      View highCard = ViewBindings.findChildViewById(rootView, id);
      if (highCard == null) {
        break missingId;
      }
      HandRowBinding binding_highCard = HandRowBinding.bind(highCard);

      id = R.id.one_pair;
      View onePair = ViewBindings.findChildViewById(rootView, id);
      if (onePair == null) {
        break missingId;
      }
      HandRowBinding binding_onePair = HandRowBinding.bind(onePair);

      // As with every row, id is set before the lookup, so if quads is the first absent row, the
      // message names quads even when later rows are also absent.
      id = R.id.quads;
      View quads = ViewBindings.findChildViewById(rootView, id);
      if (quads == null) {
        break missingId;
      }
      HandRowBinding binding_quads = HandRowBinding.bind(quads);

      id = R.id.royal_straight_flush;
      View royalStraightFlush = ViewBindings.findChildViewById(rootView, id);
      if (royalStraightFlush == null) {
        break missingId;
      }
      HandRowBinding binding_royalStraightFlush = HandRowBinding.bind(royalStraightFlush);

      id = R.id.straight;
      View straight = ViewBindings.findChildViewById(rootView, id);
      if (straight == null) {
        break missingId;
      }
      HandRowBinding binding_straight = HandRowBinding.bind(straight);

      id = R.id.straight_flush;
      View straightFlush = ViewBindings.findChildViewById(rootView, id);
      if (straightFlush == null) {
        break missingId;
      }
      HandRowBinding binding_straightFlush = HandRowBinding.bind(straightFlush);

      id = R.id.trips;
      View trips = ViewBindings.findChildViewById(rootView, id);
      if (trips == null) {
        break missingId;
      }
      HandRowBinding binding_trips = HandRowBinding.bind(trips);

      id = R.id.two_pair;
      View twoPair = ViewBindings.findChildViewById(rootView, id);
      if (twoPair == null) {
        break missingId;
      }
      HandRowBinding binding_twoPair = HandRowBinding.bind(twoPair);

      // Reached only when all ten rows were found and bound. rootView must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new HandPercentagesBinding((ConstraintLayout) rootView, binding_flush, binding_fullHouse, binding_highCard, binding_onePair, binding_quads, binding_royalStraightFlush, binding_straight, binding_straightFlush, binding_trips, binding_twoPair);
    }
    // getResourceName gives the qualified name, e.g. com.takusemba.pokeroddscalculator:id/two_pair
    // for the last row checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows one playing card's rank and suit in a ConstraintLayout whose three child views are checked
 * in the constructor. setCard stores the card and a hasCard flag, fills in the rank text and the
 * suit drawable, then calls refreshAppearance and refreshDrawableState. refreshAppearance picks
 * colours from the selected, enabled or disabled state and shows rank and suit only while a card
 * is set. setEnabled and setSelected rerun it after each state change. onCreateDrawableState adds
 * the flipped state while hasCard is true, which the selector background can respond to.
 */
package com.takusemba.pokeroddscalculator.ui.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.takusemba.pokeroddscalculator.databinding.LayoutCardViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.takusemba.pokeroddscalculator.R;

import com.google.android.material.color.MaterialColors;

import kotlin.NoWhenBranchMatchedException;

import app.poker.Card;
import app.poker.Rank;
import app.poker.Suit;

import widgets.SuitDrawables;

public final class CardView extends androidx.constraintlayout.widget.ConstraintLayout {
  public static final Companion Companion = new Companion();
  /**
   * the resource id of a drawable state represents a card is flipped.
   */
  public static final int[] STATE_FLIPPED_SET = {R.attr.state_flipped};
  /**
   * setCard sets this to whether its card is non-null, and it drives child visibility and the
   * flipped drawable state.
   */
  public boolean hasCard;
  public Card card;
  public final LayoutCardViewBinding binding;
  /**
   * The three colours are read once in the constructor, two from theme attributes and the disabled
   * one from a colour resource; defaultColor is also the fallback when there is no suit.
   */
  public final int defaultColor;
  public final int selectedColor;
  public final int disabledColor;

  public CardView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    LayoutInflater.from(context).inflate(R.layout.layout_card_view, this);
    // id tracks the view being looked up, so the exception at the end names the first missing one.
    int id = R.id.guideline_center;
    Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.guideline_center);
    if (guideline != null) {
      id = R.id.rank;
      MaterialTextView rankView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.rank);
      if (rankView != null) {
        id = R.id.suit;
        ShapeableImageView suitView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.suit);
        if (suitView != null) {
          binding = new LayoutCardViewBinding(this, guideline, rankView, suitView);
          defaultColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
          selectedColor = MaterialColors.getColor(this, R.attr.colorSecondary);
          disabledColor = androidx.core.content.ContextCompat.getColor(context, R.color.color_on_surface_60);
          // The background selector can react to the flipped state that onCreateDrawableState
          // adds.
          setBackgroundResource(R.drawable.selector_card);
          return;
        }
      }
    }
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Resolves the theme colour attribute for the card's suit by ordinal, or falls back to
   * defaultColor with no card or suit. E.g. ordinal 1 resolves R.attr.colorHeart and ordinal 3
   * resolves R.attr.colorDiamond, while an ordinal above 3 throws NoWhenBranchMatchedException.
   */
  private final int getSuitColor() {
    Card card = this.card;
    Integer color =
            null;
    if (card !=
            null) {
      Suit suit = card.suit;
      if (suit !=
              null) {
        Context context = getContext();
        TypedValue value = new TypedValue();
        Resources.Theme theme = context.getTheme();
        int ordinal = suit.ordinal();
        int attr;
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal != 3) {
                throw new NoWhenBranchMatchedException();
              }
              attr = R.attr.colorDiamond;
            } else {
              attr = R.attr.colorClub;
            }
          } else {
            attr = R.attr.colorHeart;
          }
        } else {
          attr = R.attr.colorSpade;
        }
        // Passing true follows references to their final value before value.data is read as the
        // colour.
        theme.resolveAttribute(attr, value, true);
        color = value.data;
      }
    }
    return color == null ? defaultColor : color.intValue();
  }

  public final void refreshAppearance() {
    Drawable suitDrawable;

    // When selected, the current suit drawable and the rank are recoloured in selectedColor. With
    // no drawable present, no colour changes at all.
    if (isSelected()) {
      if (binding.suit.getDrawable() != null) {
        Drawable drawable = binding.suit.getDrawable();
        // mutate gives this drawable its own state, so the tint does not spread to other users of
        // the same drawable.
        suitDrawable =
                drawable.mutate();
        Drawable suitDrawableDst = suitDrawable;
        suitDrawable.setTint(selectedColor);
        binding.suit.setImageDrawable(suitDrawableDst);
        binding.rank.setTextColor(selectedColor);
      }
    } else if (isEnabled()) {
      binding.rank.setTextColor(getSuitColor());
      suitDrawable = null;
      Card card = this.card;
      if (card !=
              null) {
        Suit suit = card.suit;
        if (suit !=
                null) {
          Context context = getContext();
          suitDrawable = SuitDrawables.of(suit, context);
        }
      }
      binding.suit.setImageDrawable(suitDrawable);
    } else if (binding.suit.
            getDrawable() != null) {
      Drawable drawable2 = binding.suit.getDrawable();
      suitDrawable =
              drawable2.mutate();
      Drawable drawable = suitDrawable;
      suitDrawable.setTint(disabledColor);
      binding.suit.setImageDrawable(drawable);
      binding.rank.setTextColor(disabledColor);
    }
    TextView textView = binding.rank;
    // visibility stays GONE unless hasCard is true, so rank and suit are hidden together when no
    // card is set.
    int visibility = View.GONE;
    textView.setVisibility(hasCard ? View.VISIBLE : visibility);
    ShapeableImageView imageView = binding.suit;
    if (hasCard) {
      visibility = View.VISIBLE;
    }
    imageView.setVisibility(visibility);
  }

  /**
   * Sets the card shown by this view, or clears it when null.
   */
  public final void setCard(Card card) {
    // Both stay null for a null card or a missing rank or suit, which clears the text and the
    // image.
    String str = null;
    Drawable suitDrawable = null;
    this.card = card;
    this.hasCard = card != null;

    TextView textView = binding.rank;
    Rank rank;
    if (card != null) {
      rank = card.rank;
    } else {
      rank = null;
    }
    if (rank != null) {
      str = rank.toString();
    }
    textView.setText(str);
    ShapeableImageView suitView = binding.suit;
    if (card != null) {
      Suit suit = card.suit;
      if (suit !=
              null) {
        Context context = getContext();
        suitDrawable = SuitDrawables.of(suit, context);
      }
    }
    suitView.setImageDrawable(suitDrawable);
    // refreshAppearance then applies colours and visibility for the new card. refreshDrawableState
    // reruns onCreateDrawableState, so the flipped state follows hasCard.
    refreshAppearance();
    refreshDrawableState();
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is reserved for the flipped state merged below.
    int[]
            drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (this.hasCard) {
      mergeDrawableStates(drawableState, STATE_FLIPPED_SET);
    }
    return drawableState;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    // Recolours the card for the new enabled state; the selected state takes priority over it in
    // refreshAppearance.
    refreshAppearance();
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);

    // Recolours the card for the new selected state.
    refreshAppearance();
  }

  public static final class Companion {
    private Companion() {}
  }
}

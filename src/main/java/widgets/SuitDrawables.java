/*
 * Turns a card suit into the drawable that shows it, through one static switch; the class keeps no
 * state, and its private constructor stops it from being instantiated.
 */
package widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.takusemba.pokeroddscalculator.R;

import app.poker.Suit;

/**
 * The drawable shown for each card suit.
 */
public final class SuitDrawables {

    private SuitDrawables() {
    }

    public static Drawable of(Suit suit, Context context) {
        switch (suit) {
            case SPADE:
                return ContextCompat.getDrawable(context, R.drawable.ic_spade);
            case HEART:
                return ContextCompat.getDrawable(context, R.drawable.ic_heart);
            case CLUB:
                return ContextCompat.getDrawable(context, R.drawable.ic_club);
            // Any suit not named above gets the diamond drawable; a null suit throws
            // NullPointerException at the switch instead.
            default:
                return ContextCompat.getDrawable(context, R.drawable.ic_diamond);
        }
    }
}

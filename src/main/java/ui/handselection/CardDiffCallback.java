/*
 * Tells the list differ that two cards are the same item, and have the same contents, exactly when
 * they are equal.
 */
package ui.handselection;

import androidx.recyclerview.widget.DiffUtil;

import app.poker.Card;
import kotlin.jvm.internal.Intrinsics;

public final class CardDiffCallback extends DiffUtil.ItemCallback<Card> {
    public static final CardDiffCallback INSTANCE = new CardDiffCallback();

    @Override
    public boolean areContentsTheSame(Card card, Card card2) {
        return Intrinsics.areEqual(card, card2);
    }

    /**
     * Cards carry no separate identity, so the item check matches the content check.
     */
    @Override
    public boolean areItemsTheSame(Card card, Card card2) {
        return Intrinsics.areEqual(card, card2);
    }
}

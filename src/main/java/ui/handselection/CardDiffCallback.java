package ui.handselection;

import androidx.recyclerview.widget.DiffUtil;

import app.poker.Card;
import runtime.Checks;

/**
 * Cards are compared by equality for both identity and contents, so any changed card is treated as
 * a new item.
 */
public final class CardDiffCallback extends DiffUtil.ItemCallback<Card> {
    public static final CardDiffCallback INSTANCE = new CardDiffCallback();

    @Override
    public boolean b(Card card, Card card2) {
        return Checks.areEqual(card, card2);
    }

    @Override
    public boolean a(Card card, Card card2) {
        return Checks.areEqual(card, card2);
    }
}

/*
 * Classifies a list of cards into the strongest poker hand category it contains and returns that
 * category as a HandRank holding the cards that make it up. Two groups are computed from the
 * stored list the first time they are read and then shared by evaluate() and its helpers
 * threeOfAKind() and twoPair(): the largest set of cards sharing one rank, and the largest set
 * sharing one suit. evaluate() sorts the cards once with sortedDescending, tries each category
 * from strongest to weakest and returns the first that matches. The helpers take that sorted list
 * and return null when their category does not apply, so evaluate() falls through to the next
 * check.
 */
package app.calculation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Triple;

import app.poker.Card;
import app.poker.HandRank;
import app.poker.Rank;
import app.poker.Suit;

import tuple.Quadruple;
import tuple.Quintuple;

import kotlin.collections.CollectionsKt;

public final class HandEvaluator {
    /**
     * Stored as passed in, without a copy. The two groups read it only on first access and keep
     * that result, so later changes to the list are not reflected in them. evaluate() re-sorts the
     * current list on every call, so the groups and the sorted list can disagree if the list is
     * changed between those points.
     */
    public final List<Card> cards;
    /**
     * Holds the largest rank group as a map entry: the key is the rank, and the list holds its
     * cards in the order sortedDescending gave them. Only getRankGroup() reads it. Size checks
     * against it (2, 3 or 4) decide the pair, triple and four-of-a-kind categories.
     */
    public final Lazy<Map.Entry<Rank, List<Card>>> rankGroup$delegate;
    /**
     * Same structure as the rank group but keyed by suit. evaluate() treats a size of five or more
     * as a flush candidate and looks for royal and straight flushes only inside this one suit.
     */
    public final Lazy<Map.Entry<Suit, List<Card>>> suitGroup$delegate;

    /**
     * Does no evaluation and no validation itself; it stores the list and registers the two lazy
     * initializers. An empty or short list is accepted here and fails only later, when a group is
     * read or evaluate() indexes past the end.
     */
    public HandEvaluator(List<Card> list) {
        this.cards = list;
        // largest group of cards sharing one rank; on a tie the group met first wins
        this.rankGroup$delegate = LazyKt.lazy(() -> {
            // Groups are filled in the order sortedDescending returns the cards. The LinkedHashMap keeps that
            // first-seen order, so that order decides which group wins a size tie.
            Iterable<Card> iterable = CollectionsKt.sortedDescending(this.cards);
            Map<Rank, List<Card>> linkedHashMap = new LinkedHashMap<>();
            // Each rank maps to its cards in arrival order, so every group keeps the sorted order
            // and get(0) on a group is its first card in that order.
            for (Card card : iterable) {
                Rank rank = card.rank;
                List<Card> group = linkedHashMap.get(rank);
                if (group == null) {
                    group = new ArrayList<>();
                    linkedHashMap.put(rank, group);
                }
                group.add(card);
            }
            // A linear scan for the entry with the most cards. The strict < keeps the earlier
            // entry when sizes are equal. With groups met in the order 9→2 cards, 4→2 cards, K→1
            // card, the 9 entry is returned even though the 4 group is just as large.
            Iterator<Map.Entry<Rank, List<Card>>> it = linkedHashMap.entrySet().iterator();
            Map.Entry<Rank, List<Card>> next;
            if (!it.hasNext()) {
                next = null;
            } else {
                next = it.next();
                if (it.hasNext()) {
                    int size = next.getValue().size();
                    do {
                        Map.Entry<Rank, List<Card>> next2 = it.next();
                        int size2 = next2.getValue().size();
                        if (size < size2) {
                            next = next2;
                            size = size2;
                        }
                    } while (it.hasNext());
                }
            }
            // Only an empty card list leaves the map empty. In that case the first getRankGroup()
            // call throws here, and evaluate() fails at the same point.
            if (next == null) {
                throw new IllegalStateException("Required value was null.");
            }
            return next;
        });
        // largest group of cards sharing one suit; on a tie the group met first wins
        this.suitGroup$delegate = LazyKt.lazy(() -> {
            // Mirrors the rank grouping with suit as the key. Sorting first puts each suit's list
            // in sortedDescending order. It also means a size tie goes to the suit whose first
            // card appears earliest in that order.
            Iterable<Card> iterable = CollectionsKt.sortedDescending(this.cards);
            Map<Suit, List<Card>> linkedHashMap = new LinkedHashMap<>();
            for (Card card : iterable) {
                Suit suit = card.suit;
                List<Card> group = linkedHashMap.get(suit);
                if (group == null) {
                    group = new ArrayList<>();
                    linkedHashMap.put(suit, group);
                }
                group.add(card);
            }
            // The same strict-< maximum as for ranks. For a hand of three hearts, three spades and
            // one club, whichever of hearts or spades was met first in sorted order is returned.
            Iterator<Map.Entry<Suit, List<Card>>> it = linkedHashMap.entrySet().iterator();
            Map.Entry<Suit, List<Card>> next;
            if (!it.hasNext()) {
                next = null;
            } else {
                next = it.next();
                if (it.hasNext()) {
                    int size = next.getValue().size();
                    do {
                        Map.Entry<Suit, List<Card>> next2 = it.next();
                        int size2 = next2.getValue().size();
                        if (size < size2) {
                            next = next2;
                            size = size2;
                        }
                    } while (it.hasNext());
                }
            }
            // Reached on the first getSuitGroup() call when the card list is empty.
            if (next == null) {
                throw new IllegalStateException("Required value was null.");
            }
            return next;
        });
    }

    /**
     * Runs the rank grouping on the first call and returns the stored entry on later calls. An
     * exception thrown by the initializer propagates from here.
     */
    public final Map.Entry<Rank, List<Card>> getRankGroup() {
        return (Map.Entry) this.rankGroup$delegate.getValue();
    }

    /**
     * Runs the suit grouping on the first call and returns the stored entry on later calls. The
     * flush checks in evaluate() read it repeatedly through this getter.
     */
    public final Map.Entry<Suit, List<Card>> getSuitGroup() {
        return (Map.Entry) this.suitGroup$delegate.getValue();
    }

    /**
     * Builds a three-of-a-kind result only when the largest rank group holds exactly three cards,
     * and returns null otherwise. The list argument is expected to contain that group's cards,
     * because they are subtracted from it. The first kicker is the highest-ranked remaining card,
     * and the second is the highest-ranked card left after removing that one. Example: a triple of
     * 8s with the rest ranked K, J, 4, 2 gives kickers K then J.
     */
    public final HandRank.ThreeOfAKind threeOfAKind(List<Card> list) {
        if (getRankGroup().getValue().size() == 3) {
            // minus with a collection drops every card equal to one in the group, so only the
            // other cards remain as kicker candidates.
            Iterable<Card> candidates = CollectionsKt.minus(list, getRankGroup().getValue());
            // Picks the card with the highest Rank by enum order. The strict < keeps the first
            // card met when two share that rank, so suit never influences the choice.
            Iterator<Card> it = candidates.iterator();
            Card next;
            if (!it.hasNext()) {
                next = null;
            } else {
                next = it.next();
                if (it.hasNext()) {
                    Rank rank = next.rank;
                    do {
                        Card next2 = it.next();
                        Rank rank2 = next2.rank;
                        if (rank.compareTo(rank2) < 0) {
                            next = next2;
                            rank = rank2;
                        }
                    } while (it.hasNext());
                }
            }
            Card card = next;
            // Thrown when no card besides the triple is present, as with a three-card list.
            if (card == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // minus with a single element removes just one occurrence. A second card of the same
            // rank as the first kicker therefore stays and can become the second kicker.
            List<Card> rest = CollectionsKt.minus(candidates, card);
            Iterator<Card> it2 = rest.iterator();
            Card next2 = null;
            if (it2.hasNext()) {
                next2 = it2.next();
                if (it2.hasNext()) {
                    Rank rank3 = next2.rank;
                    do {
                        Card next3 = it2.next();
                        Rank rank4 = next3.rank;
                        if (rank3.compareTo(rank4) < 0) {
                            next2 = next3;
                            rank3 = rank4;
                        }
                    } while (it2.hasNext());
                }
            }
            Card card2 = next2;
            // With only one card beside the triple, nothing is left for the second kicker, and the
            // method throws instead of returning null.
            if (card2 != null) {
                // The triple is stored in the rank group's order, which is the order
                // sortedDescending produced.
                return new HandRank.ThreeOfAKind(new Triple<>(getRankGroup().getValue().get(0), getRankGroup().getValue().get(1), getRankGroup().getValue().get(2)), card, card2);
            }
            throw new IllegalStateException("Required value was null.");
        }
        return null;
    }

    /**
     * Returns a two-pair result only when the largest rank group is exactly a pair and the other
     * cards contain a second pair; otherwise it returns null. The first pair is whichever pair the
     * rank-group tie rule chose. The second is chosen among the remaining ranks by the scan below.
     */
    public final HandRank.TwoPair twoPair(List<Card> list) {
        if (getRankGroup().getValue().size() == 2) {
            // The chosen pair is removed so the regrouping below sees only the other cards.
            Iterable<Card> candidates = CollectionsKt.minus(list, getRankGroup().getValue());
            LinkedHashMap<Rank, List<Card>> linkedHashMap = new LinkedHashMap<>();
            // Groups the remaining cards by rank, the same way the lazy rank group does.
            for (Card card : candidates) {
                Rank rank = card.rank;
                List<Card> list2 = linkedHashMap.get(rank);
                if (list2 == null) {
                    list2 = new ArrayList<>();
                    linkedHashMap.put(rank, list2);
                }
                list2.add(card);
            }
            // The TreeMap iterates in the descending rank order. Because the size comparison below
            // uses a strict <, the entry first in that order wins a size tie.
            TreeMap treeMap = new TreeMap(Collections.reverseOrder());
            treeMap.putAll(linkedHashMap);
            // Example: with the first pair removed, remaining ranks Q, Q, 6, 6, 2 give the tree
            // order Q→2, 6→2, 2→1. The Q entry wins the size tie, so the higher of the remaining
            // pairs is taken.
            Iterator<Map.Entry<Rank, List<Card>>> it = treeMap.entrySet().iterator();
            Map.Entry<Rank, List<Card>> next;
            if (!it.hasNext()) {
                next = null;
            } else {
                next = it.next();
                if (it.hasNext()) {
                    int size = next.getValue().size();
                    do {
                        Map.Entry<Rank, List<Card>> next2 = it.next();
                        int size2 = next2.getValue().size();
                        if (size < size2) {
                            next = next2;
                            size = size2;
                        }
                    } while (it.hasNext());
                }
            }
            Map.Entry<Rank, List<Card>> entry2 = next;
            // The tree is empty when the list holds nothing but the pair. That case throws rather
            // than returning null.
            if (entry2 == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // If the largest remaining group has one card, there is no second pair. The method
            // then returns null, and evaluate() goes on to its one-pair check.
            if (entry2.getValue().size() == 2) {
                // The kicker is the largest card by Card's natural ordering among everything
                // outside both pairs. With three pairs, the third pair's cards compete as kickers.
                // If only the four pair cards exist, maxOrNull gives null and the throw below is
                // reached.
                Object max = CollectionsKt.maxOrNull(CollectionsKt.minus(list, CollectionsKt.plus(getRankGroup().getValue(), entry2.getValue())));
                if (max != null) {
                    return new HandRank.TwoPair(new Pair<>(getRankGroup().getValue().get(0), getRankGroup().getValue().get(1)), new Pair<>(entry2.getValue().get(0), entry2.getValue().get(1)), (Card) max);
                }
                throw new IllegalStateException("Required value was null.");
            }
        }
        return null;
    }

    /**
     * Precedence is RoyalFlush, StraightFlush, FourOfAKind, FullHouse, Flush, Straight,
     * ThreeOfAKind, TwoPair, OnePair, HighCard. The method never returns null, because HighCard is
     * built unconditionally at the end.
     */
    public final HandRank evaluate() {
        // Sorted once here. The four-of-a-kind, full house, straight, helper and high-card checks
        // read this list, while the flush-based checks read the suit group.
        List<Card> list2 = CollectionsKt.sortedDescending(this.cards);
        HandRank.RoyalFlush royalFlush = null;
        // A royal flush is looked for only inside the largest suit group, which must hold at least
        // five cards. Each presence check runs only if the previous one succeeded, so scanning
        // stops at the first missing rank.
        if (getSuitGroup().getValue().size() >= 5) {
            boolean hasAce = false;
            for (Card card : getSuitGroup().getValue()) {
                if (card.rank == Rank.ACE) {
                    hasAce = true;
                    break;
                }
            }
            boolean hasKing = false;
            if (hasAce) {
                for (Card card : getSuitGroup().getValue()) {
                    if (card.rank == Rank.KING) {
                        hasKing = true;
                        break;
                    }
                }
            }
            boolean hasQueen = false;
            if (hasKing) {
                for (Card card : getSuitGroup().getValue()) {
                    if (card.rank == Rank.QUEEN) {
                        hasQueen = true;
                        break;
                    }
                }
            }
            boolean hasJack = false;
            if (hasQueen) {
                for (Card card : getSuitGroup().getValue()) {
                    if (card.rank == Rank.JACK) {
                        hasJack = true;
                        break;
                    }
                }
            }
            boolean hasTen = false;
            if (hasJack) {
                for (Card card : getSuitGroup().getValue()) {
                    if (card.rank == Rank.TEN) {
                        hasTen = true;
                        break;
                    }
                }
            }
            // All five ranks are confirmed present at this point. Each card is fetched as the
            // first card of its rank in the suit group's order, so the fetch loops below always
            // find a match.
            if (hasTen) {
                Iterator<Card> it6 = getSuitGroup().getValue().iterator();
                Card card;
                do {
                    if (!it6.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    card = it6.next();
                } while (card.rank != Rank.ACE);
                if (card == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                Iterator<Card> it7 = getSuitGroup().getValue().iterator();
                Card card2;
                do {
                    if (!it7.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    card2 = it7.next();
                } while (card2.rank != Rank.KING);
                if (card2 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                Iterator<Card> it8 = getSuitGroup().getValue().iterator();
                Card card3;
                do {
                    if (!it8.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    card3 = it8.next();
                } while (card3.rank != Rank.QUEEN);
                if (card3 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                Iterator<Card> it9 = getSuitGroup().getValue().iterator();
                Card card4;
                do {
                    if (!it9.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    card4 = it9.next();
                } while (card4.rank != Rank.JACK);
                if (card4 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                Iterator<Card> it10 = getSuitGroup().getValue().iterator();
                Card card5;
                do {
                    if (!it10.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    card5 = it10.next();
                } while (card5.rank != Rank.TEN);
                if (card5 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                // The cards are stored ace first, down to ten.
                royalFlush = new HandRank.RoyalFlush(new Quintuple<>(card, card2, card3, card4, card5));
            }
        }
        if (royalFlush != null) {
            return royalFlush;
        }
        HandRank.StraightFlush straightFlush = null;
        // Searches the same suit group for a straight flush. Cards are tried in the group's order,
        // and the loop stops at the first card that heads a run of five consecutive ranks.
        if (getSuitGroup().getValue().size() >= 5) {
            for (Card card6 : getSuitGroup().getValue()) {
                // Requiring an ordinal of at least 4 keeps ordinal - 4 a valid index into
                // Rank.values(). Example: a card of ordinal 9 needs cards of ordinals 8, 7, 6 and
                // 5 in the same suit.
                if (4 <= card6.rank.ordinal()) {
                    boolean hasOneBelow = false;
                    for (Card card : getSuitGroup().getValue()) {
                        if (card.rank == Rank.values()[card6.rank.ordinal() - 1]) {
                            hasOneBelow = true;
                            break;
                        }
                    }
                    boolean hasTwoBelow = false;
                    if (hasOneBelow) {
                        for (Card card : getSuitGroup().getValue()) {
                            if (card.rank == Rank.values()[card6.rank.ordinal() - 2]) {
                                hasTwoBelow = true;
                                break;
                            }
                        }
                    }
                    boolean hasThreeBelow = false;
                    if (hasTwoBelow) {
                        for (Card card : getSuitGroup().getValue()) {
                            if (card.rank == Rank.values()[card6.rank.ordinal() - 3]) {
                                hasThreeBelow = true;
                                break;
                            }
                        }
                    }
                    boolean hasFourBelow = false;
                    if (hasThreeBelow) {
                        for (Card card : getSuitGroup().getValue()) {
                            if (card.rank == Rank.values()[card6.rank.ordinal() - 4]) {
                                hasFourBelow = true;
                                break;
                            }
                        }
                    }
                    // The run's four lower cards are fetched as the first card of each required
                    // rank in the suit group. The top card is card6 itself.
                    if (hasFourBelow) {
                        Iterator<Card> it16 = getSuitGroup().getValue().iterator();
                        Card card7;
                        do {
                            if (!it16.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            card7 = it16.next();
                        } while (card7.rank != Rank.values()[card6.rank.ordinal() - 1]);
                        Iterator<Card> it17 = getSuitGroup().getValue().iterator();
                        Card card8;
                        do {
                            if (!it17.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            card8 = it17.next();
                        } while (card8.rank != Rank.values()[card6.rank.ordinal() - 2]);
                        Iterator<Card> it18 = getSuitGroup().getValue().iterator();
                        Card card9;
                        do {
                            if (!it18.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            card9 = it18.next();
                        } while (card9.rank != Rank.values()[card6.rank.ordinal() - 3]);
                        Iterator<Card> it19 = getSuitGroup().getValue().iterator();
                        Card card10;
                        do {
                            if (!it19.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            card10 = it19.next();
                        } while (card10.rank != Rank.values()[card6.rank.ordinal() - 4]);
                        straightFlush = new HandRank.StraightFlush(new Quintuple<>(card6, card7, card8, card9, card10));
                        // Stops at the first top card that completes a run, so later cards in the
                        // group cannot overwrite the result.
                        break;
                    }
                }
            }
            // no higher straight in the suit, try A-2-3-4-5
            if (straightFlush == null) {
                boolean hasAce = false;
                for (Card card : getSuitGroup().getValue()) {
                    if (card.rank == Rank.ACE) {
                        hasAce = true;
                        break;
                    }
                }
                boolean hasTwo = false;
                if (hasAce) {
                    for (Card card : getSuitGroup().getValue()) {
                        if (card.rank == Rank.TWO) {
                            hasTwo = true;
                            break;
                        }
                    }
                }
                boolean hasThree = false;
                if (hasTwo) {
                    for (Card card : getSuitGroup().getValue()) {
                        if (card.rank == Rank.THREE) {
                            hasThree = true;
                            break;
                        }
                    }
                }
                boolean hasFour = false;
                if (hasThree) {
                    for (Card card : getSuitGroup().getValue()) {
                        if (card.rank == Rank.FOUR) {
                            hasFour = true;
                            break;
                        }
                    }
                }
                boolean hasFive = false;
                if (hasFour) {
                    for (Card card : getSuitGroup().getValue()) {
                        if (card.rank == Rank.FIVE) {
                            hasFive = true;
                            break;
                        }
                    }
                }
                // The ace is stored first, then two through five, in the same order as the checks
                // above.
                if (hasFive) {
                    Iterator<Card> it25 = getSuitGroup().getValue().iterator();
                    Card card11;
                    do {
                        if (!it25.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        card11 = it25.next();
                    } while (card11.rank != Rank.ACE);
                    if (card11 == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    Iterator<Card> it26 = getSuitGroup().getValue().iterator();
                    Card card12;
                    do {
                        if (!it26.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        card12 = it26.next();
                    } while (card12.rank != Rank.TWO);
                    if (card12 == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    Iterator<Card> it27 = getSuitGroup().getValue().iterator();
                    Card card13;
                    do {
                        if (!it27.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        card13 = it27.next();
                    } while (card13.rank != Rank.THREE);
                    if (card13 == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    Iterator<Card> it28 = getSuitGroup().getValue().iterator();
                    Card card14;
                    do {
                        if (!it28.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        card14 = it28.next();
                    } while (card14.rank != Rank.FOUR);
                    if (card14 == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    Iterator<Card> it29 = getSuitGroup().getValue().iterator();
                    Card card15;
                    do {
                        if (!it29.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        card15 = it29.next();
                    } while (card15.rank != Rank.FIVE);
                    if (card15 == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    straightFlush = new HandRank.StraightFlush(new Quintuple<>(card11, card12, card13, card14, card15));
                }
            }
        }
        if (straightFlush != null) {
            return straightFlush;
        }
        HandRank.FourOfAKind fourOfAKind = null;
        // Requires exactly four cards of one rank. The kicker is the largest other card by Card's
        // natural ordering. A list holding only those four cards leaves nothing to pick, so it
        // throws.
        if (getRankGroup().getValue().size() == 4) {
            Object max = CollectionsKt.maxOrNull(CollectionsKt.minus(list2, getRankGroup().getValue()));
            if (max != null) {
                fourOfAKind = new HandRank.FourOfAKind(new Quadruple<>(getRankGroup().getValue().get(0), getRankGroup().getValue().get(1), getRankGroup().getValue().get(2), getRankGroup().getValue().get(3)), (Card) max);
            } else {
                throw new IllegalStateException("Required value was null.");
            }
        }
        if (fourOfAKind != null) {
            return fourOfAKind;
        }
        HandRank.FullHouse fullHouse = null;
        // This needs exactly three of one rank. The rest are regrouped by rank in descending rank
        // order, as in twoPair.
        if (getRankGroup().getValue().size() == 3) {
            // As in twoPair, the triple's own cards are removed first so the search sees only
            // other ranks.
            Iterable<Card> candidates2 = CollectionsKt.minus(list2, getRankGroup().getValue());
            Map<Rank, List<Card>> linkedHashMap = new LinkedHashMap<>();
            for (Card card : candidates2) {
                Rank rank = card.rank;
                List<Card> list3 = linkedHashMap.get(rank);
                if (list3 == null) {
                    list3 = new ArrayList<>();
                    linkedHashMap.put(rank, list3);
                }
                list3.add(card);
            }
            TreeMap treeMap = new TreeMap(Collections.reverseOrder());
            treeMap.putAll(linkedHashMap);
            // Example: a triple of 9s with the rest K, 5, 5, 5 gives the tree order K→1, 5→3. The
            // 5 entry is larger and has at least two cards, so a second triple supplies the pair.
            Iterator<Map.Entry<Rank, List<Card>>> it30 = treeMap.entrySet().iterator();
            Map.Entry<Rank, List<Card>> next16;
            if (!it30.hasNext()) {
                next16 = null;
            } else {
                next16 = it30.next();
                if (it30.hasNext()) {
                    int next27 = next16.getValue().size();
                    do {
                        Map.Entry<Rank, List<Card>> next28 = it30.next();
                        int size28 = next28.getValue().size();
                        if (next27 < size28) {
                            next16 = next28;
                            next27 = size28;
                        }
                    } while (it30.hasNext());
                }
            }
            Map.Entry<Rank, List<Card>> entry = next16;
            // Thrown only when the hand has no card outside the triple.
            if (entry == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // FullHouse is built only when the remaining cards also hold at least two of one
            // rank. A triple without that falls through to the later checks, where threeOfAKind()
            // takes it.
            if (entry.getValue().size() >= 2) {
                // The two cards stored alongside the triple are the first two that sortedDescending returns from
                // that group.
                List<Card> pairCards = CollectionsKt.sortedDescending(entry.getValue());
                fullHouse = new HandRank.FullHouse(new Triple<>(getRankGroup().getValue().get(0), getRankGroup().getValue().get(1), getRankGroup().getValue().get(2)), new Pair<>(pairCards.get(0), pairCards.get(1)));
            }
        }
        if (fullHouse != null) {
            return fullHouse;
        }
        HandRank.Flush flush = null;
        // This needs at least five cards of a single suit; their ranks are not checked. The next
        // line expects at least five cards from take.
        if (getSuitGroup().getValue().size() >= 5) {
            // Takes the first five cards of the suit group after sortedDescending, so any extra
            // cards of that suit beyond five are dropped.
            List<Card> list4 = CollectionsKt.take(CollectionsKt.sortedDescending(getSuitGroup().getValue()), 5);
            flush = new HandRank.Flush(new Quintuple<>(list4.get(0), list4.get(1), list4.get(2), list4.get(3), list4.get(4)));
        }
        if (flush != null) {
            return flush;
        }
        HandRank.Straight straight = null;
        // Searches for a straight across all suits. The sorted list is scanned, and the first card
        // that heads five consecutive ranks wins. A card whose ordinal is below 4 cannot head a
        // run, and each missing lower rank moves on to the next candidate.
        for (Card card16 : list2) {
            if (4 > card16.rank.ordinal()) {
                continue;
            }
            boolean hasOneBelow = false;
            for (Card card : list2) {
                if (card.rank == Rank.values()[card16.rank.ordinal() - 1]) {
                    hasOneBelow = true;
                    break;
                }
            }
            if (!hasOneBelow) {
                continue;
            }
            boolean hasTwoBelow = false;
            for (Card card : list2) {
                if (card.rank == Rank.values()[card16.rank.ordinal() - 2]) {
                    hasTwoBelow = true;
                    break;
                }
            }
            if (!hasTwoBelow) {
                continue;
            }
            boolean hasThreeBelow = false;
            for (Card card : list2) {
                if (card.rank == Rank.values()[card16.rank.ordinal() - 3]) {
                    hasThreeBelow = true;
                    break;
                }
            }
            if (!hasThreeBelow) {
                continue;
            }
            boolean hasFourBelow = false;
            for (Card card : list2) {
                if (card.rank == Rank.values()[card16.rank.ordinal() - 4]) {
                    hasFourBelow = true;
                    break;
                }
            }
            if (!hasFourBelow) {
                continue;
            }
            // Each lower card of the run is the first card of its rank in the sorted list. With
            // duplicate ranks, the sort order decides which suit is used.
            Iterator<Card> it36 = list2.iterator();
            Card card17;
            do {
                if (!it36.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                card17 = it36.next();
            } while (card17.rank != Rank.values()[card16.rank.ordinal() - 1]);
            Iterator<Card> it37 = list2.iterator();
            Card card18;
            do {
                if (!it37.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                card18 = it37.next();
            } while (card18.rank != Rank.values()[card16.rank.ordinal() - 2]);
            Iterator<Card> it38 = list2.iterator();
            Card card19;
            do {
                if (!it38.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                card19 = it38.next();
            } while (card19.rank != Rank.values()[card16.rank.ordinal() - 3]);
            Iterator<Card> it39 = list2.iterator();
            Card card20;
            do {
                if (!it39.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                card20 = it39.next();
            } while (card20.rank != Rank.values()[card16.rank.ordinal() - 4]);
            straight = new HandRank.Straight(new Quintuple<>(card16, card17, card18, card19, card20));
            break;
        }
        // no higher straight, try A-2-3-4-5
        if (straight == null) {
            boolean hasAce = false;
            for (Card card : list2) {
                if (card.rank == Rank.ACE) {
                    hasAce = true;
                    break;
                }
            }
            boolean hasTwo = false;
            if (hasAce) {
                for (Card card : list2) {
                    if (card.rank == Rank.TWO) {
                        hasTwo = true;
                        break;
                    }
                }
            }
            boolean hasThree = false;
            if (hasTwo) {
                for (Card card : list2) {
                    if (card.rank == Rank.THREE) {
                        hasThree = true;
                        break;
                    }
                }
            }
            boolean hasFour = false;
            if (hasThree) {
                for (Card card : list2) {
                    if (card.rank == Rank.FOUR) {
                        hasFour = true;
                        break;
                    }
                }
            }
            boolean hasFive = false;
            if (hasFour) {
                for (Card card : list2) {
                    if (card.rank == Rank.FIVE) {
                        hasFive = true;
                        break;
                    }
                }
            }
            // The ace is stored first, then two through five, the same layout as the suited
            // A-2-3-4-5 case.
            if (hasFive) {
                Iterator<Card> it40 = list2.iterator();
                Card card21;
                do {
                    if (!it40.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    card21 = it40.next();
                } while (card21.rank != Rank.ACE);
                if (card21 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                Iterator<Card> it41 = list2.iterator();
                Card card22;
                do {
                    if (!it41.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    card22 = it41.next();
                } while (card22.rank != Rank.TWO);
                if (card22 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                Iterator<Card> it42 = list2.iterator();
                Card card23;
                do {
                    if (!it42.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    card23 = it42.next();
                } while (card23.rank != Rank.THREE);
                if (card23 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                Iterator<Card> it43 = list2.iterator();
                Card card24;
                do {
                    if (!it43.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    card24 = it43.next();
                } while (card24.rank != Rank.FOUR);
                if (card24 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                Iterator<Card> it44 = list2.iterator();
                Card card25;
                do {
                    if (!it44.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    card25 = it44.next();
                } while (card25.rank != Rank.FIVE);
                if (card25 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                straight = new HandRank.Straight(new Quintuple<>(card21, card22, card23, card24, card25));
            }
        }
        if (straight != null) {
            return straight;
        }
        // Reached when the full-house check found no pair beside a triple. A lone triple as the
        // largest rank group is then built here.
        HandRank.ThreeOfAKind threeOfAKind = threeOfAKind(list2);
        if (threeOfAKind != null) {
            return threeOfAKind;
        }
        // Returns null when the largest rank group is not a pair or when no second pair exists.
        HandRank.TwoPair twoPair = twoPair(list2);
        if (twoPair != null) {
            return twoPair;
        }
        HandRank.OnePair onePair = null;
        // A single pair: the two pair cards plus the first three other cards in sortedDescending
        // order. With fewer than three other cards, the get calls throw IndexOutOfBoundsException.
        if (getRankGroup().getValue().size() == 2) {
            List<Card> list7 = CollectionsKt.sortedDescending(CollectionsKt.minus(list2, getRankGroup().getValue()));
            Card card26 = list7.get(0);
            Card card27 = list7.get(1);
            Card card28 = list7.get(2);
            onePair = new HandRank.OnePair(new Pair<>(getRankGroup().getValue().get(0), getRankGroup().getValue().get(1)), card26, card27, card28);
        }
        if (onePair != null) {
            return onePair;
        }
        // Nothing else matched, so the result is the first five cards of the sorted list. Fewer
        // than five cards makes this throw IndexOutOfBoundsException instead of returning.
        return new HandRank.HighCard((Card) list2.get(0), (Card) list2.get(1), (Card) list2.get(2), (Card) list2.get(3), (Card) list2.get(4));
    }
}

/*
 * Lists the starting hands twice, once in grid order and once in strength order. It counts all
 * their hole-card combos once, when the class loads, and uses the strength order to pick the
 * strongest hands that fit within a fraction of all combos. Static fields are set in text order:
 * allCombos and rankedCombos first, then the static block fills totalComboCount, and only after
 * that are the hands and totalCombos aliases assigned. Moving those aliases above allCombos or
 * above the static block would leave them null or 0. topCombos reads only static data, so INSTANCE
 * holds no state of its own.
 */
package app.poker;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A list of all starting hands. There are 169 unique starting hands, but 1326 starting hand
 * combos in total.
 */
public final class StartingHands {
    /**
     * Single shared instance through which topCombos is called; the class keeps all its data in
     * static fields.
     */
    public static final StartingHands INSTANCE = new StartingHands();

    /**
     * Laid out as a 13 by 13 grid, one row per line, with ranks running from A down to 2 along
     * both axes. The cell at row r, column c is a pair when r equals c, suited (s) when c lies
     * right of the diagonal and offsuit (o) when it lies left of it. For example, the second row
     * reads AKo, KK, KQs and on to K2s. Every string is parsed when the class loads, so if parse
     * throws for any one of them, the class fails to initialize.
     */
    public static final List<Hand> allCombos = CollectionsKt.listOf(new Hand[]{
            Hand.Companion.parse("AA"), Hand.Companion.parse("AKs"), Hand.Companion.parse("AQs"), Hand.Companion.parse("AJs"), Hand.Companion.parse("ATs"), Hand.Companion.parse("A9s"), Hand.Companion.parse("A8s"), Hand.Companion.parse("A7s"), Hand.Companion.parse("A6s"), Hand.Companion.parse("A5s"), Hand.Companion.parse("A4s"), Hand.Companion.parse("A3s"), Hand.Companion.parse("A2s"),
            Hand.Companion.parse("AKo"), Hand.Companion.parse("KK"), Hand.Companion.parse("KQs"), Hand.Companion.parse("KJs"), Hand.Companion.parse("KTs"), Hand.Companion.parse("K9s"), Hand.Companion.parse("K8s"), Hand.Companion.parse("K7s"), Hand.Companion.parse("K6s"), Hand.Companion.parse("K5s"), Hand.Companion.parse("K4s"), Hand.Companion.parse("K3s"), Hand.Companion.parse("K2s"),
            Hand.Companion.parse("AQo"), Hand.Companion.parse("KQo"), Hand.Companion.parse("QQ"), Hand.Companion.parse("QJs"), Hand.Companion.parse("QTs"), Hand.Companion.parse("Q9s"), Hand.Companion.parse("Q8s"), Hand.Companion.parse("Q7s"), Hand.Companion.parse("Q6s"), Hand.Companion.parse("Q5s"), Hand.Companion.parse("Q4s"), Hand.Companion.parse("Q3s"), Hand.Companion.parse("Q2s"),
            Hand.Companion.parse("AJo"), Hand.Companion.parse("KJo"), Hand.Companion.parse("QJo"), Hand.Companion.parse("JJ"), Hand.Companion.parse("JTs"), Hand.Companion.parse("J9s"), Hand.Companion.parse("J8s"), Hand.Companion.parse("J7s"), Hand.Companion.parse("J6s"), Hand.Companion.parse("J5s"), Hand.Companion.parse("J4s"), Hand.Companion.parse("J3s"), Hand.Companion.parse("J2s"),
            Hand.Companion.parse("ATo"), Hand.Companion.parse("KTo"), Hand.Companion.parse("QTo"), Hand.Companion.parse("JTo"), Hand.Companion.parse("TT"), Hand.Companion.parse("T9s"), Hand.Companion.parse("T8s"), Hand.Companion.parse("T7s"), Hand.Companion.parse("T6s"), Hand.Companion.parse("T5s"), Hand.Companion.parse("T4s"), Hand.Companion.parse("T3s"), Hand.Companion.parse("T2s"),
            Hand.Companion.parse("A9o"), Hand.Companion.parse("K9o"), Hand.Companion.parse("Q9o"), Hand.Companion.parse("J9o"), Hand.Companion.parse("T9o"), Hand.Companion.parse("99"), Hand.Companion.parse("98s"), Hand.Companion.parse("97s"), Hand.Companion.parse("96s"), Hand.Companion.parse("95s"), Hand.Companion.parse("94s"), Hand.Companion.parse("93s"), Hand.Companion.parse("92s"),
            Hand.Companion.parse("A8o"), Hand.Companion.parse("K8o"), Hand.Companion.parse("Q8o"), Hand.Companion.parse("J8o"), Hand.Companion.parse("T8o"), Hand.Companion.parse("98o"), Hand.Companion.parse("88"), Hand.Companion.parse("87s"), Hand.Companion.parse("86s"), Hand.Companion.parse("85s"), Hand.Companion.parse("84s"), Hand.Companion.parse("83s"), Hand.Companion.parse("82s"),
            Hand.Companion.parse("A7o"), Hand.Companion.parse("K7o"), Hand.Companion.parse("Q7o"), Hand.Companion.parse("J7o"), Hand.Companion.parse("T7o"), Hand.Companion.parse("97o"), Hand.Companion.parse("87o"), Hand.Companion.parse("77"), Hand.Companion.parse("76s"), Hand.Companion.parse("75s"), Hand.Companion.parse("74s"), Hand.Companion.parse("73s"), Hand.Companion.parse("72s"),
            Hand.Companion.parse("A6o"), Hand.Companion.parse("K6o"), Hand.Companion.parse("Q6o"), Hand.Companion.parse("J6o"), Hand.Companion.parse("T6o"), Hand.Companion.parse("96o"), Hand.Companion.parse("86o"), Hand.Companion.parse("76o"), Hand.Companion.parse("66"), Hand.Companion.parse("65s"), Hand.Companion.parse("64s"), Hand.Companion.parse("63s"), Hand.Companion.parse("62s"),
            Hand.Companion.parse("A5o"), Hand.Companion.parse("K5o"), Hand.Companion.parse("Q5o"), Hand.Companion.parse("J5o"), Hand.Companion.parse("T5o"), Hand.Companion.parse("95o"), Hand.Companion.parse("85o"), Hand.Companion.parse("75o"), Hand.Companion.parse("65o"), Hand.Companion.parse("55"), Hand.Companion.parse("54s"), Hand.Companion.parse("53s"), Hand.Companion.parse("52s"),
            Hand.Companion.parse("A4o"), Hand.Companion.parse("K4o"), Hand.Companion.parse("Q4o"), Hand.Companion.parse("J4o"), Hand.Companion.parse("T4o"), Hand.Companion.parse("94o"), Hand.Companion.parse("84o"), Hand.Companion.parse("74o"), Hand.Companion.parse("64o"), Hand.Companion.parse("54o"), Hand.Companion.parse("44"), Hand.Companion.parse("43s"), Hand.Companion.parse("42s"),
            Hand.Companion.parse("A3o"), Hand.Companion.parse("K3o"), Hand.Companion.parse("Q3o"), Hand.Companion.parse("J3o"), Hand.Companion.parse("T3o"), Hand.Companion.parse("93o"), Hand.Companion.parse("83o"), Hand.Companion.parse("73o"), Hand.Companion.parse("63o"), Hand.Companion.parse("53o"), Hand.Companion.parse("43o"), Hand.Companion.parse("33"), Hand.Companion.parse("32s"),
            Hand.Companion.parse("A2o"), Hand.Companion.parse("K2o"), Hand.Companion.parse("Q2o"), Hand.Companion.parse("J2o"), Hand.Companion.parse("T2o"), Hand.Companion.parse("92o"), Hand.Companion.parse("82o"), Hand.Companion.parse("72o"), Hand.Companion.parse("62o"), Hand.Companion.parse("52o"), Hand.Companion.parse("42o"), Hand.Companion.parse("32o"), Hand.Companion.parse("22")
    });
    /**
     * The starting hands in the order topCombos treats as strongest first. topCombos only ever
     * takes a prefix of this list, so reordering entries changes which hands each percentage
     * returns. A hand left out of this list can never be picked, and a repeated hand would be
     * counted twice toward the limit.
     */
    public static final List<Hand> rankedCombos = CollectionsKt.listOf(new Hand[]{
            Hand.Companion.parse("AA"), Hand.Companion.parse("KK"), Hand.Companion.parse("QQ"), Hand.Companion.parse("JJ"), Hand.Companion.parse("TT"), Hand.Companion.parse("99"), Hand.Companion.parse("AKs"), Hand.Companion.parse("88"), Hand.Companion.parse("AQs"), Hand.Companion.parse("AKo"), Hand.Companion.parse("AJs"), Hand.Companion.parse("77"), Hand.Companion.parse("ATs"), Hand.Companion.parse("AQo"), Hand.Companion.parse("KQs"), Hand.Companion.parse("AJo"), Hand.Companion.parse("KJs"), Hand.Companion.parse("A9s"), Hand.Companion.parse("66"), Hand.Companion.parse("KTs"), Hand.Companion.parse("ATo"), Hand.Companion.parse("A8s"), Hand.Companion.parse("KQo"), Hand.Companion.parse("QJs"), Hand.Companion.parse("A7s"), Hand.Companion.parse("KJo"), Hand.Companion.parse("K9s"), Hand.Companion.parse("A9o"), Hand.Companion.parse("55"), Hand.Companion.parse("QTs"), Hand.Companion.parse("A6s"), Hand.Companion.parse("A5s"), Hand.Companion.parse("A8o"), Hand.Companion.parse("A4s"), Hand.Companion.parse("KTo"), Hand.Companion.parse("K8s"), Hand.Companion.parse("Q9s"), Hand.Companion.parse("QJo"), Hand.Companion.parse("A7o"), Hand.Companion.parse("A3s"), Hand.Companion.parse("JTs"), Hand.Companion.parse("K7s"), Hand.Companion.parse("A2s"), Hand.Companion.parse("44"), Hand.Companion.parse("K9o"), Hand.Companion.parse("QTo"), Hand.Companion.parse("K6s"), Hand.Companion.parse("A5o"), Hand.Companion.parse("A6o"), Hand.Companion.parse("Q8s"), Hand.Companion.parse("J9s"), Hand.Companion.parse("K5s"), Hand.Companion.parse("A4o"), Hand.Companion.parse("K8o"), Hand.Companion.parse("Q9o"), Hand.Companion.parse("K4s"), Hand.Companion.parse("A3o"), Hand.Companion.parse("JTo"), Hand.Companion.parse("Q7s"), Hand.Companion.parse("33"), Hand.Companion.parse("K7o"), Hand.Companion.parse("T9s"), Hand.Companion.parse("J8s"), Hand.Companion.parse("A2o"), Hand.Companion.parse("Q6s"), Hand.Companion.parse("K3s"), Hand.Companion.parse("K2s"), Hand.Companion.parse("K6o"), Hand.Companion.parse("Q8o"), Hand.Companion.parse("Q5s"), Hand.Companion.parse("J9o"), Hand.Companion.parse("K5o"), Hand.Companion.parse("T8s"), Hand.Companion.parse("J7s"), Hand.Companion.parse("Q4s"), Hand.Companion.parse("Q3s"), Hand.Companion.parse("K4o"), Hand.Companion.parse("22"), Hand.Companion.parse("98s"), Hand.Companion.parse("T9o"), Hand.Companion.parse("Q7o"), Hand.Companion.parse("T7s"), Hand.Companion.parse("J6s"), Hand.Companion.parse("J8o"), Hand.Companion.parse("K3o"), Hand.Companion.parse("Q2s"), Hand.Companion.parse("Q6o"), Hand.Companion.parse("J5s"), Hand.Companion.parse("K2o"), Hand.Companion.parse("Q5o"), Hand.Companion.parse("T8o"), Hand.Companion.parse("J7o"), Hand.Companion.parse("J4s"), Hand.Companion.parse("97s"), Hand.Companion.parse("T6s"), Hand.Companion.parse("J3s"), Hand.Companion.parse("87s"), Hand.Companion.parse("Q4o"), Hand.Companion.parse("T5s"), Hand.Companion.parse("J2s"), Hand.Companion.parse("96s"), Hand.Companion.parse("98o"), Hand.Companion.parse("J6o"), Hand.Companion.parse("Q3o"), Hand.Companion.parse("T7o"), Hand.Companion.parse("T4s"), Hand.Companion.parse("Q2o"), Hand.Companion.parse("J5o"), Hand.Companion.parse("86s"), Hand.Companion.parse("95s"), Hand.Companion.parse("T3s"), Hand.Companion.parse("97o"), Hand.Companion.parse("T6o"), Hand.Companion.parse("T2s"), Hand.Companion.parse("J4o"), Hand.Companion.parse("76s"), Hand.Companion.parse("85s"), Hand.Companion.parse("J3o"), Hand.Companion.parse("94s"), Hand.Companion.parse("87o"), Hand.Companion.parse("75s"), Hand.Companion.parse("J2o"), Hand.Companion.parse("T5o"), Hand.Companion.parse("93s"), Hand.Companion.parse("96o"), Hand.Companion.parse("92s"), Hand.Companion.parse("84s"), Hand.Companion.parse("65s"), Hand.Companion.parse("T4o"), Hand.Companion.parse("86o"), Hand.Companion.parse("74s"), Hand.Companion.parse("T3o"), Hand.Companion.parse("95o"), Hand.Companion.parse("83s"), Hand.Companion.parse("64s"), Hand.Companion.parse("76o"), Hand.Companion.parse("54s"), Hand.Companion.parse("T2o"), Hand.Companion.parse("82s"), Hand.Companion.parse("73s"), Hand.Companion.parse("85o"), Hand.Companion.parse("94o"), Hand.Companion.parse("63s"), Hand.Companion.parse("53s"), Hand.Companion.parse("75o"), Hand.Companion.parse("93o"), Hand.Companion.parse("72s"), Hand.Companion.parse("65o"), Hand.Companion.parse("84o"), Hand.Companion.parse("43s"), Hand.Companion.parse("62s"), Hand.Companion.parse("92o"), Hand.Companion.parse("52s"), Hand.Companion.parse("74o"), Hand.Companion.parse("42s"), Hand.Companion.parse("83o"), Hand.Companion.parse("54o"), Hand.Companion.parse("64o"), Hand.Companion.parse("32s"), Hand.Companion.parse("82o"), Hand.Companion.parse("73o"), Hand.Companion.parse("53o"), Hand.Companion.parse("63o"), Hand.Companion.parse("43o"), Hand.Companion.parse("72o"), Hand.Companion.parse("52o"), Hand.Companion.parse("62o"), Hand.Companion.parse("42o"), Hand.Companion.parse("32o")
    });
    /**
     * Number of hole-card combos across every hand in allCombos, taken from hand.combos(); with
     * the counts the class comment gives, this is 1326.
     */
    public static final int totalComboCount;

    static {
        // Flatten the combos of every starting hand to count them all.
        Collection comboLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allCombos, 10));
        // Collects one combo collection per hand before flattening; the list is presized to the
        // hand count, and 10 is used only for an iterable of unknown size.
        Iterator<Hand> iterator = allCombos.iterator();
        while (iterator.hasNext()) {
            comboLists.add(iterator.next().combos());
        }
        // flatten joins the collections into one list without removing duplicates, so the size
        // equals the sum of each hand's combo count. Example: if combos() yields 6 for a pair, 4
        // for a suited hand and 12 for an offsuit hand, then AA, AKs and AKo alone would give 6 +
        // 4 + 12 = 22.
        totalComboCount = CollectionsKt.flatten(comboLists).size();
    }

    /**
     * Returns the longest prefix of rankedCombos whose combo counts add up to at most percent of
     * totalComboCount. percent is a fraction, not the 0 to 100 scale that HandRange uses for
     * weights: 0.05 means five percent.
     */
    public final List<Hand> topCombos(float percent) {
        // Worked example, taking 6 combos per pair, 4 per suited hand and 12 per offsuit hand:
        // percent 0.05 gives a limit of 1326 × 0.05 = 66.3. The running count goes 6, 12, 18, 24,
        // 30, 36 through AA to 99, then 40 with AKs, 46 with 88, 50 with AQs, 62 with AKo and 66
        // with AJs. Adding 77 would bring it to 72, past the limit, so eleven hands come back.
        float limit = totalComboCount * percent;
        ArrayList<Hand> list = new ArrayList<>();
        int count = 0;
        for (Hand hand : StartingHands.rankedCombos) {
            // The hand's combos are added before the test, so a hand is included only when all of
            // its combos fit under the limit.
            count += hand.combos().size();
            // Stops at the first hand that overshoots instead of skipping it, so a smaller,
            // lower-ranked hand that would still fit is never added. The negated <= also stops at
            // once when limit is NaN, since any comparison with NaN is false, which gives an empty
            // list. Percent 0 or below does the same as soon as the first hand has any combos.
            if (!(count <= limit)) {
                break;
            }
            list.add(hand);
        }
        // A new list is built on each call. At percent 1 or above, every hand is returned as long
        // as rankedCombos holds the same hands as allCombos, since the running count then ends
        // exactly at totalComboCount.
        return list;
    }

    /** The 169 starting hands in grid order, as the range sheet lays them out. */
    public static final List<Hand> hands = allCombos;

    /** The same count as totalComboCount, under the name the range sheet reads. */
    public static final int totalCombos = totalComboCount;
}

/*
 * Holds a poker range as per-hand weights plus, per hand, a set of combo positions to leave out,
 * and builds three cached views from these on first use. availableCombos expands each weighted
 * hand into its hole-card combos, drops excluded positions and pairs each remaining combo with its
 * hand's weight. totalWeight sums those weights scaled down by 100. Equality, hashing and text use
 * only the two maps, so the lazy views never affect them.
 */
package app.poker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A range of hand combos.
 *
 * Weights are expressed on a scale from 0 to 100.
 */
public final class HandRange {
    /**
     * Keys are the hands in the range; every combo of a hand shares that hand's weight unless its
     * position is excluded.
     */
    public final Map<Hand, ComboWeight> weightedCombos;
    /**
     * Per hand, the ComboGroup values name combo positions to leave out of availableCombos,
     * counted from 0 in the order hand.combos() yields them. A hand absent from this map keeps all
     * its combos.
     */
    public final Map<Hand, Set<ComboGroup>> excludedHands;

    /**
     * Every weighted hand, read straight from weightedCombos, so a hand whose combos are all
     * excluded still appears.
     */
    public final Lazy comboKeys;

    public final Set<Hand> getComboKeys() {
        return (Set) comboKeys.getValue();
    }

    /**
     * Map from HoleCards to the ComboWeight of its hand, holding only the combos that are not
     * excluded.
     */
    public final Lazy availableCombos;

    /**
     * Float count of combos, each weighted as a fraction: a combo at weight 100 adds 1.0 and one
     * at 50 adds 0.5.
     */
    public final Lazy totalWeight;

    public HandRange() {
        // Passing 3 sets both default bits, so the two nulls are replaced by empty maps before the
        // not-null checks run.
        this(null, null, 3);
    }

    public HandRange(Map<Hand, ComboWeight> weightedCombos, Map<Hand, ? extends Set<ComboGroup>> excludedHands) {
        Intrinsics.checkNotNullParameter(weightedCombos, "weightedCombos");
        Intrinsics.checkNotNullParameter(excludedHands, "excludedHands");
        this.weightedCombos = weightedCombos;
        this.excludedHands = (Map<Hand, Set<ComboGroup>>) (Map) excludedHands;

        this.comboKeys = LazyKt.lazy(() -> this.weightedCombos.keySet());

        this.availableCombos = LazyKt.lazy(() -> {
            final Map<Hand, ComboWeight> weights = this.weightedCombos;
            // First pass builds one list of (hand, combo, position) triples per weighted hand.
            final ArrayList<List<Triple>> indexedCombos = new ArrayList<>(weights.size());
            for (Map.Entry<Hand, ComboWeight> entry : weights.entrySet()) {
                final Hand hand = entry.getKey();
                final Iterable combos = hand.combos();
                final ArrayList<Triple> handCombos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(combos, 10));
                int index = 0;
                for (Object item : combos) {
                    int next = index + 1;
                    // Throws if the position counter has wrapped past Integer.MAX_VALUE into
                    // negative numbers.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final HoleCards combo = (HoleCards) item;
                    // Example: if combos() yields c0, c1 and c2, they get ComboGroup 0, 1 and 2;
                    // excluding {1} for that hand later keeps only c0 and c2.
                    handCombos.add(new Triple(hand, combo, new ComboGroup(index)));
                    index = next;
                }
                indexedCombos.add(handCombos);
            }

            final List flattened = CollectionsKt.flatten(indexedCombos);
            final ArrayList available = new ArrayList<>();
            for (Triple triple : (List<Triple>) flattened) {
                final Hand hand = (Hand) triple.getFirst();
                final HoleCards holes = (HoleCards) triple.getSecond();
                final int index = ((ComboGroup) triple.getThird()).value;
                Pair pair;
                // A combo stays available unless its index is excluded for its hand.
                if (!this.excludedHands.containsKey(hand)) {
                    pair = new Pair<>(holes, MapsKt.getValue(this.weightedCombos, hand));
                } else if (!MapsKt.getValue(this.excludedHands, hand).contains(new ComboGroup(index))) {
                    pair = new Pair<>(holes, MapsKt.getValue(this.weightedCombos, hand));
                } else {
                    pair = null;
                }

                if (pair == null) {
                    continue;
                }
                available.add(pair);
            }

            // toMap keeps the last pair for a repeated HoleCards key, so equal combos coming from
            // two hands collapse to one entry carrying the later hand's weight.
            return MapsKt.toMap(available);
        });

        this.totalWeight = LazyKt.lazy(() -> {
            // Reading availableCombos here computes it first if it has not been computed yet.
            Map<?, ?> available = (Map<?, ?>) this.availableCombos.getValue();
            ArrayList<Float> weights = new ArrayList<>(available.size());
            for (Map.Entry<?, ?> entry : available.entrySet()) {
                float weight = ((ComboWeight) entry.getValue()).value;
                weights.add(weight / 100);
            }

            // An empty range sums to 0.0. Example: three kept combos weighted 100, 50 and 25 give
            // 1.0 + 0.5 + 0.25 = 1.75.
            float sum = 0.0F;
            for (Number number : weights) {
                sum += number.floatValue();
            }
            return sum;
        });
    }

    /**
     * Bit 1 of defaults replaces map with an empty map. Bit 2 replaces the exclusions with an
     * empty map; without bit 2 the given exclusions are kept.
     */
    public HandRange(Map map, Map map2, int defaults) {
        this((defaults & 1) != 0 ? MapsKt.emptyMap() : map, (defaults & 2) != 0 ? MapsKt.emptyMap() : map2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof HandRange)) {
                return false;
            } else {
                HandRange that = (HandRange) other;
                if (!Intrinsics.areEqual(this.weightedCombos, that.weightedCombos)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.excludedHands, that.excludedHands)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // 31 times the weights' hash plus the exclusions' hash, built from the same two maps that
        // equals compares.
        return this.excludedHands.hashCode() + this.weightedCombos.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("HandRange(weightedCombos=");
        builder.append(this.weightedCombos);
        builder.append(", excludedHands=");
        builder.append(this.excludedHands);
        builder.append(')');
        return builder.toString();
    }
}

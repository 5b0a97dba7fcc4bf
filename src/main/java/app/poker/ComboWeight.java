/*
 * Wraps an int weight, with HEAVY and LIGHT as shared instances holding 100 and 10.
 */
package app.poker;

public  final class ComboWeight {
    public final int value;

    public static final WeightCompanion Companion = new WeightCompanion(null);

    public static final  ComboWeight HEAVY = new ComboWeight(100);

    public static final  ComboWeight LIGHT = new ComboWeight(10);

    /**
     * Accepts any int, including zero and negatives; there is no range check.
     */
    public ComboWeight(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComboWeight)) return false;
        ComboWeight comboWeight = (ComboWeight) other;
        // Equality is by value, so new ComboWeight(100) equals HEAVY and callers need not compare
        // by identity.
        return this.value == comboWeight.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "Weight(value=" + this.value + ')';
    }

    public static final class WeightCompanion {
        public WeightCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

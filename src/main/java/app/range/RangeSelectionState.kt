package app.range

import app.poker.ComboWeight
import app.poker.HandRange

/**
 * The range being edited and the weight given to combos picked next.
 */
data class RangeSelectionState(
    @JvmField val handRange: HandRange,
    @JvmField val handWeight: ComboWeight,
) {
    companion object {
        @JvmField
        val Initial = RangeSelectionState(HandRange(), ComboWeight.HEAVY)
    }
}

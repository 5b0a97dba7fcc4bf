package tuple

/** Four values; HandEvaluator keeps the cards of four of a kind in one. */
data class Quadruple<out A, out B, out C, out D>(
    @JvmField val first: A,
    @JvmField val second: B,
    @JvmField val third: C,
    @JvmField val fourth: D
)

/** Five values; HandEvaluator keeps the cards of straights and flushes in one, top card first. */
data class Quintuple<out A, out B, out C, out D, out E>(
    @JvmField val first: A,
    @JvmField val second: B,
    @JvmField val third: C,
    @JvmField val fourth: D,
    @JvmField val fifth: E
)

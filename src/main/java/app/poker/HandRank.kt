package app.poker

import tuple.Quadruple
import tuple.Quintuple

/**
 * The best five-card hand HandEvaluator finds, one subclass per category. compareTo ranks by poker
 * strength, then by the cards that decide within a category.
 */
sealed class HandRank(private val strength: Int) : Comparable<HandRank> {

    /** The ranks that break a tie inside the category, most significant first. */
    protected abstract fun tieBreak(): List<Rank>

    /**
     * compareTo returns 0 for hands that equals tells apart (same ranks, other suits), so sorted
     * sets keep only one of them.
     */
    override fun compareTo(other: HandRank): Int {
        if (strength != other.strength) return strength.compareTo(other.strength)
        // Both lists come from the same category, so they have equal length and zip drops nothing.
        for ((mine, theirs) in tieBreak().zip(other.tieBreak())) {
            if (mine != theirs) return mine.compareTo(theirs)
        }
        return 0
    }

    data class HighCard(val first: Card, val second: Card, val third: Card, val fourth: Card, val fifth: Card) : HandRank(0) {
        override fun tieBreak() = listOf(first, second, third, fourth, fifth).map { it.rank }
    }

    data class OnePair(val pair: Pair<Card, Card>, val first: Card, val second: Card, val third: Card) : HandRank(1) {
        override fun tieBreak() = listOf(pair.first, first, second, third).map { it.rank }
    }

    data class TwoPair(val high: Pair<Card, Card>, val low: Pair<Card, Card>, val kicker: Card) : HandRank(2) {
        /**
         * KK886 beats KK77A: the low pair is compared before the kicker.
         */
        override fun tieBreak() = listOf(high.first, low.first, kicker).map { it.rank }
    }

    /** Three of a kind with its two kickers. */
    data class ThreeOfAKind(val trips: Triple<Card, Card, Card>, val first: Card, val second: Card) : HandRank(3) {
        override fun tieBreak() = listOf(trips.first, first, second).map { it.rank }
    }

    data class Straight(val cards: Quintuple<Card, Card, Card, Card, Card>) : HandRank(4) {
        override fun tieBreak() = listOf(topOf(cards))
    }

    /** A flush, its five cards highest first. */
    data class Flush(val cards: Quintuple<Card, Card, Card, Card, Card>) : HandRank(5) {
        override fun tieBreak() = listOf(cards.first, cards.second, cards.third, cards.fourth, cards.fifth).map { it.rank }
    }

    /** A full house: the trips and the pair. */
    data class FullHouse(val trips: Triple<Card, Card, Card>, val pair: Pair<Card, Card>) : HandRank(6) {
        /**
         * 333AA loses to 44422, since the trips decide before the pair.
         */
        override fun tieBreak() = listOf(trips.first, pair.first).map { it.rank }
    }

    data class FourOfAKind(val quads: Quadruple<Card, Card, Card, Card>, val kicker: Card) : HandRank(7) {
        override fun tieBreak() = listOf(quads.first, kicker).map { it.rank }
    }

    data class StraightFlush(val cards: Quintuple<Card, Card, Card, Card, Card>) : HandRank(8) {
        override fun tieBreak() = listOf(topOf(cards))
    }

    data class RoyalFlush(val cards: Quintuple<Card, Card, Card, Card, Card>) : HandRank(9) {
        /**
         * Royal flushes always tie with each other.
         */
        override fun tieBreak() = emptyList<Rank>()
    }

    private companion object {
        /** A run's top rank; the wheel is stored ace first (A-2-3-4-5) and tops at five. */
        fun topOf(cards: Quintuple<Card, Card, Card, Card, Card>): Rank =
            if (cards.first.rank == Rank.ACE && cards.second.rank == Rank.TWO) Rank.FIVE else cards.first.rank
    }
}

/*
 * Checks that HandEvaluator puts seven-card hands into the right HandRank category, and that
 * HandRank orders categories from high card up to royal flush. It also checks that ties inside a
 * category are broken by the remaining cards. Each hand is written as space-separated card codes,
 * parsed one by one.
 */
package app.calculation

import app.poker.Card
import app.poker.HandRank
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HandEvaluatorTest {

    /**
     * Splits on single spaces, so the string needs exactly one space between codes; the parsed
     * cards go to HandEvaluator in the order written.
     */
    private fun rank(cards: String) = HandEvaluator(cards.split(" ").map { Card.Companion.parse(it) }).evaluate()

    @Test
    fun ranksEveryCategoryInPokerOrder() {
        // Weakest first.
        val hands = listOf(
            "Ah Jd 9c 7s 4h 3d 2c" to HandRank.HighCard::class,
            "Ah Ad 9c 7s 4h 3d 2c" to HandRank.OnePair::class,
            "Ah Ad 9c 9s 4h 4d 2c" to HandRank.TwoPair::class,
            "Ah Ad Ac 7s 4h 3d 2c" to HandRank.ThreeOfAKind::class,
            "Ah 2d 3c 4s 5h 9d Jc" to HandRank.Straight::class,
            "Ah Jh 9h 7h 4h 3d 2c" to HandRank.Flush::class,
            "Ah Ad Ac 7s 7h 7d 2c" to HandRank.FullHouse::class,
            "Ah Ad Ac As 7h 3d 2c" to HandRank.FourOfAKind::class,
            "9h 8h 7h 6h 5h Ad Ac" to HandRank.StraightFlush::class,
            "Ah Kh Qh Jh Th 3d 2c" to HandRank.RoyalFlush::class,
        ).map { (cards, kind) -> rank(cards).also { assertEquals(cards, kind, it::class) } }
        // zipWithNext pairs each rank with the next one, so the ten hands give nine comparisons
        // and the list must rise strictly.
        hands.zipWithNext().forEach { (lower, higher) -> assertTrue("$lower < $higher", lower < higher) }
    }

    @Test
    fun breaksTiesInsideACategory() {
        // Both hands hold a pair of aces, so the second pair decides: kings beat queens even
        // though the queen hand has a king kicker.
        assertTrue(rank("Ah Ad Kc Ks 4h 3d 2c") > rank("Ah Ad Qc Qs Kh 3d 2c"))
        // Both hands hold aces with a 9 kicker; the next kicker, 7 against 8, decides.
        assertTrue(rank("Ah Ad 9c 7s 5h 3d 2c") < rank("As Ac 9d 8s 5c 3h 2d"))
        // The wheel is the lowest straight, though stored ace first.
        assertTrue(rank("Ah 2d 3c 4s 5h Kd Kc") < rank("6h 2d 3c 4s 5h Kd Kc"))
        // The suits differ but every rank matches, so compareTo must give 0 and favour neither
        // hand.
        assertEquals(0, rank("Ah Ad 9c 7s 5h 3d 2c").compareTo(rank("As Ac 9d 7h 5c 3h 2d")))
    }
}

/*
 * Exercises UserRepository with the real stores under Robolectric, on a Room database: saved
 * spots, user preset ranges after the built-in ones, the plan taken from billing, launch times,
 * and opening a version-1 file. Billing is the real implementation, with only getPremiumState
 * replaced by a fixed tier through Kotlin delegation. The database is built lazily, so the
 * migration test can write its version-1 file first. Each test closes the database afterwards.
 */
package app.repository

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.billing.BillingService
import app.billing.BillingServiceImpl
import app.local.SpotStoreImpl
import app.local.PresetRangeStoreImpl
import app.plan.PlanStoreImpl
import app.poker.AccountTier
import app.poker.Board
import app.poker.Card
import app.poker.ComboGroup
import app.poker.ComboWeight
import app.poker.Hand
import app.poker.HandRange
import app.poker.HoleCards
import app.poker.PresetRange
import app.poker.RangePresets
import app.poker.RangeSource
import app.poker.Spot
import com.takusemba.pokeroddscalculator.data.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// Conscrypt reads android.os.Build outside the sandbox, where a plain JUnit test may already have
// failed to load it; these tests need no TLS.
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()

    // Built as DaggerAppComponent builds it (file name aside).
    private val database by lazy { Room.databaseBuilder(app, AppDatabase::class.java, "test.db").build() }

    /**
     * The tier given here is the one value the premium-state flow emits before it completes; every
     * other BillingService call goes to BillingServiceImpl.
     */
    private fun repository(purchases: AccountTier = AccountTier.FREE) = UserRepository(
        object : BillingService by BillingServiceImpl(app) {
            override suspend fun getPremiumState() = flowOf(purchases)
        },
        PlanStoreImpl(app),
        SpotStoreImpl(database.spotDao()),
        PresetRangeStoreImpl(database.presetRangeDao()),
    )

    /**
     * AA at HEAVY and AKs at weight 50, with a combo group set for AKs; both the spot and preset
     * tests use it, so weights and groups must survive storage.
     */
    private val range = HandRange(
        mapOf(Hand.Companion.parse("AA") to ComboWeight.HEAVY, Hand.Companion.parse("AKs") to ComboWeight(50)),
        mapOf(Hand.Companion.parse("AKs") to setOf(ComboGroup(1))),
    )

    /**
     * Closes the database the lazy property built during the test.
     */
    @After
    fun close() = database.close()

    @Test
    fun spotIsSavedReplacedAndDeleted() = runBlocking {
        val store = repository().spotStore
        // The equality check below covers both a dealt card and a slot mapped to null.
        val board = Board(mapOf(Board.Slot.FIRST to Card.Companion.parse("As"), Board.Slot.SECOND to null))
        val hand = RangeSource.HandItem(HoleCards(Card.Companion.parse("Kd"), Card.Companion.parse("Qh")), "p1")
        // Holds both player kinds, a fixed hand and a weighted range, so both must survive the
        // text columns of the spot table.
        val spot = Spot("s1", "title", "description", board, listOf(hand, RangeSource.RangeItem(range, "p2")))
        store.saveSpot(spot)
        assertEquals(listOf(spot), store.observeSpots().first())
        // Same id s1 with new fields and an empty description: saving again must replace the row,
        // so the list still holds one spot.
        val replaced = Spot("s1", "other", "", Board(), listOf(hand))
        store.saveSpot(replaced)
        assertEquals(listOf(replaced), store.observeSpots().first())
        // Removal goes by list position; index 0 is the only spot.
        store.removeSpotAt(0)
        assertEquals(emptyList<Spot>(), store.observeSpots().first())
    }

    @Test
    fun savedPresetRangesFollowTheBuiltInOnes() = runBlocking {
        val repository = repository()
        val custom = PresetRange("custom", "Mine", range)
        repository.presetRangeStore.savePresetRange(custom)
        // Saved presets come after the built-in list, in that order; deleting the saved one must
        // leave exactly the built-in list.
        assertEquals(RangePresets.presets + custom, repository.getPresetRanges().first())
        repository.presetRangeStore.deletePresetRange(custom)
        assertEquals(RangePresets.presets, repository.getPresetRanges().first())
    }

    @Test
    fun planStartsStoredThenFollowsBillingAndLaunchesAreTracked() = runBlocking {
        val repository = repository(purchases = AccountTier.PREMIUM)
        // The stored plan, FREE on a fresh start, comes first, then the tier billing reports;
        // take(2) ends the flow after those two values.
        assertEquals(listOf(AccountTier.FREE, AccountTier.PREMIUM), repository.getUserPlan().take(2).toList())
        // The billed tier is now the stored plan, so reading the plan also wrote it to the plan
        // store.
        assertEquals(AccountTier.PREMIUM, repository.userPrefs.getCurrentUserPlan())

        repository.updateUserStatus()
        val first = repository.userPrefs.getCurrentUserStatus()
        // The pause lets the clock move on, so the second update's lastLaunchAt can be strictly
        // greater while initialLaunchAt keeps its first value.
        Thread.sleep(2)
        repository.updateUserStatus()
        val second = repository.userPrefs.getCurrentUserStatus()
        assertEquals(first.initialLaunchAt, second.initialLaunchAt)
        assertTrue(second.lastLaunchAt > first.lastLaunchAt)
    }

    @Test
    fun versionOneDatabaseIsMigrated() = runBlocking {
        // Writes a version-1 file at the path Room will open, holding only preset_range and one
        // row whose range is JSON; version 1 makes Room treat it as that schema when the lazy
        // database first opens.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("test.db").apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE `preset_range` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `range` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL(
                "INSERT INTO preset_range VALUES (?, ?, ?)",
                arrayOf("old", "Old", """{"weightedCombos":{"AA":100},"excludedHands":{}}"""),
            )
            db.version = 1
        }
        val repository = repository()
        val old = PresetRange("old", "Old", HandRange(mapOf(Hand.Companion.parse("AA") to ComboWeight.HEAVY), emptyMap()))
        // AA's stored weight of 100 must read back as ComboWeight.HEAVY, and the empty JSON object
        // must read back as an empty map.
        assertEquals(listOf(old), repository.presetRangeStore.loadPresetRanges().first())
        // The spot table exists after the upgrade and starts empty.
        assertEquals(emptyList<Spot>(), repository.spotStore.observeSpots().first())
    }
}

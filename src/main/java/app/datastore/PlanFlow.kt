/*
 * Maps each plan number from an upstream flow to an account tier, emitting one tier per upstream
 * value in the same order.
 */
package app.datastore

import app.poker.AccountTier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class PlanFlow(private val upstream: Flow<Int>) : Flow<AccountTier> {
    override suspend fun collect(collector: FlowCollector<AccountTier>) {
        upstream.collect { value ->
            collector.emit(when (value) {
                1 -> AccountTier.FREE
                // Only 2 gives PREMIUM; 1 and any other number, such as 0 or 3, give FREE.
                2 -> AccountTier.PREMIUM
                else -> AccountTier.FREE
            })
        }
    }
}

/*
 * Turns each preferences snapshot into the stored plan number, emitting one Int per snapshot.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class PlanNumberFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // A snapshot without userPlanKey yields 1, which PlanFlow maps to FREE.
        upstream.collect { value ->
            collector.emit(value[UserPreferencesManager.userPlanKey] ?: 1)
        }
    }
}

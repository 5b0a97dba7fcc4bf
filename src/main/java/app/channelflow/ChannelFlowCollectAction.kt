/*
 * Runs a ChannelFlow by producing its channel in the given scope and forwarding each element to
 * the collector.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package app.channelflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

class ChannelFlowCollectAction(
    private val collector: FlowCollector<Any?>,
    private val flow: ChannelFlow<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // emitAll suspends until the produced channel closes, and cancels the channel if emitting
        // fails.
        collector.emitAll(flow.produceImpl(scope))
    }
}

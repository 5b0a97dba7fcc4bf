// collectTo is protected in ChannelFlow
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.channelflow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Holds one ChannelFlow and exposes its collectTo as a callable, so callers can run it against a
 * producer scope.
 */
class ChannelFlowCollectToFun(private val flow: ChannelFlow<Any?>) {
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        // Sends the flow's elements into the given producer scope's channel.
        flow.collectTo(scope)
    }
}

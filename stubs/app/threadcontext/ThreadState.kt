// Stand-in for kotlinx.coroutines.internal.ThreadState, which is private to kotlinx-coroutines-core:
// the thread context elements of one context and the old values their updates returned, filled in
// at the same index.
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}

/*
 * Applies a coroutine context's thread context elements to the current thread and undoes them
 * afterwards. updateThreadContext counts the elements with countAll, then updates none, the single
 * one, or all of them through updateState into a ThreadState. Its result is the oldState that
 * restoreThreadContext takes and unwinds.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Returned when the context has no thread context elements, so restoring does nothing.
 */
@JvmField
internal val NO_THREAD_ELEMENTS = ThreadContextSentinel(name = "NO_THREAD_ELEMENTS")

// Yields the element itself when the context holds exactly one thread context element, otherwise their count.
@JvmField
internal val countAll: (Any?, CoroutineContext.Element) -> Any? = { accumulator, element ->
    var accumulator1 = accumulator
    if (element is ThreadContextElement<*>) {
        // An accumulator holding an element counts as one, so a second element turns it into 2.
        val previous = (accumulator1 as? Int) ?: 1
        accumulator1 = if (previous == 0) element else previous + 1
    }
    accumulator1
}

@JvmField
internal val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element ->
        when {
            found != null -> found
            element is ThreadContextElement<*> -> element
            else -> null
        }
    }

@JvmField
internal val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState =
    { state, element ->
        if (element is ThreadContextElement<*>) {
            // Each slot pairs an element with the value it replaced, at the same index, for
            // restoring.
            val oldValue = element.updateThreadContext(state.context)
            val index = state.index
            state.values[index] = oldValue
            state.index = (index + 1)
            state.elements[index] = element as ThreadContextElement<Any?>
        }
        state
    }

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    // Restores from last to first, so updates are undone in reverse order.
    if (oldState is ThreadState) for (i in oldState.elements.indices.reversed()) {
        oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
    } else (context.fold(null, findOne) as ThreadContextElement<Any?>)
        .restoreThreadContext(context, oldState)
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var oldState = oldState
    // A non-null oldState is a count or element from an earlier countAll fold, and is reused
    // instead of folding again.
    if (oldState == null) oldState = context.fold(0, countAll)!!
    return if (oldState === 0) NO_THREAD_ELEMENTS
    else if (oldState is Int) context.fold(ThreadState(context, oldState), updateState)
    else (oldState as ThreadContextElement<*>).updateThreadContext(context)
}

// Stand-in for kotlinx.coroutines.internal.Symbol, which is internal to kotlinx-coroutines-core:
// a named marker object, compared by identity.
package app.threadcontext

internal class ThreadContextSentinel(@JvmField val name: String) {
    override fun toString(): String = "<$name>"
}

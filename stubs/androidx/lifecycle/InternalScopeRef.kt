// Stand-in accessor for Lifecycle.mInternalScopeRef, which is package-private in lifecycle-common:
// the slot where a lifecycle keeps its coroutine scope (the one androidx.lifecycle.lifecycleScope
// uses too).
package androidx.lifecycle

import java.util.concurrent.atomic.AtomicReference

val Lifecycle.mInternalScopeRef: AtomicReference<Any>
    get() = this.mInternalScopeRef

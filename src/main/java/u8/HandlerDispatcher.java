/*
 * Abstract main-thread coroutine dispatcher; the marker constructor ignores its argument.
 */
package u8;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher {
    public HandlerDispatcher(DefaultConstructorMarker marker) {
        super();
    }

    public HandlerDispatcher() {}
}

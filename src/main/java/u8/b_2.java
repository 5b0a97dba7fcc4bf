package u8;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class b_2 extends MainCoroutineDispatcher {
    /**
     * The marker parameter is unused; both constructors behave the same.
     */
    public b_2(DefaultConstructorMarker descriptor) {
        super();
    }

    public b_2() {}
}

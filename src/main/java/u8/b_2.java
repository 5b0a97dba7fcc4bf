package u8;

import kotlin.jvm.internal.DefaultConstructorMarker;

import t8.f1_2;

public abstract class b_2 extends f1_2 {
    /**
     * The marker parameter is unused; both constructors behave the same.
     */
    public b_2(DefaultConstructorMarker descriptor) {
        super();
    }

    public b_2() {}
}

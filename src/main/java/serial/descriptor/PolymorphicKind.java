/*
 * Abstract SerialKind with two singleton subkinds, Open and Sealed. Each is built through its
 * no-argument constructor and, as a SerialKind, takes its toString and hashCode from its simple
 * class name.
 */
package serial.descriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Polymorphic kinds of a serializable element. */
public abstract class PolymorphicKind extends SerialKind {

    public PolymorphicKind(DefaultConstructorMarker marker) {
        super(null);
    }

    /** Open polymorphism. */
    public static final class Open extends PolymorphicKind {

        public static final Open INSTANCE = new Open();

        public Open() {
            super(null);
        }
    }

    /** Sealed polymorphism. */
    public static final class Sealed extends PolymorphicKind {

        public static final Sealed INSTANCE = new Sealed();

        public Sealed() {
            super(null);
        }
    }
}

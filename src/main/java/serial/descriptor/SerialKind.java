/*
 * Base for serial kinds. Kinds carry no state, so toString gives the Kotlin simple name of the
 * runtime class and hashCode hashes that name. Contextual and Enum are direct singleton kinds.
 */
package serial.descriptor;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * Kind of the serializable element.
 */
public abstract class SerialKind {

    public SerialKind(DefaultConstructorMarker marker) {
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes; for example, every PrimitiveKind.Int object hashes as the
        // string "Int".
        return toString().hashCode();
    }

    // The simple name of the kind's class.
    @Override
    public String toString() {
        String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        // A class without a simple name, such as an anonymous subclass, makes this throw
        // NullPointerException.
        Objects.requireNonNull(name);
        return name;
    }

    public static final class Contextual extends SerialKind {

        public static final Contextual INSTANCE = new Contextual();

        public Contextual() {
            super(null);
        }
    }

    /** Enum element. */
    public static final class Enum extends SerialKind {

        public static final Enum INSTANCE = new Enum();

        public Enum() {
            super(null);
        }
    }
}

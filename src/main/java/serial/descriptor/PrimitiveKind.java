/*
 * Abstract SerialKind family with one stateless singleton subclass for each primitive value type,
 * plus String. Because SerialKind derives toString and hashCode from the simple class name, these
 * kinds print as Boolean, Int, String and so on. Inside this file the nested names shadow the
 * java.lang types, so Boolean, Long, String and the rest refer to the nested classes.
 */
package serial.descriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Kinds of primitive elements. */
public abstract class PrimitiveKind extends SerialKind {

    /**
     * The marker argument is ignored, and subclasses pass null.
     */
    public PrimitiveKind(DefaultConstructorMarker marker) {
        super(null);
    }

    /** Primitive boolean element. */
    public static final class Boolean extends PrimitiveKind {

        /**
         * INSTANCE is the shared kind. The public constructor can still make more: equals is not
         * overridden, so extra instances are unequal to INSTANCE yet hash the same.
         */
        public static final Boolean INSTANCE = new Boolean();

        public Boolean() {
            super(null);
        }
    }

    /** Primitive byte element. */
    public static final class Byte extends PrimitiveKind {

        public static final Byte INSTANCE = new Byte();

        public Byte() {
            super(null);
        }
    }

    /** Primitive char element. */
    public static final class Char extends PrimitiveKind {

        public static final Char INSTANCE = new Char();

        public Char() {
            super(null);
        }
    }

    /** Primitive short element. */
    public static final class Short extends PrimitiveKind {

        public static final Short INSTANCE = new Short();

        public Short() {
            super(null);
        }
    }

    /** Primitive int element. */
    public static final class Int extends PrimitiveKind {

        public static final Int INSTANCE = new Int();

        public Int() {
            super(null);
        }
    }

    /** Primitive long element. */
    public static final class Long extends PrimitiveKind {

        public static final Long INSTANCE = new Long();

        public Long() {
            super(null);
        }
    }

    /** Primitive float element. */
    public static final class Float extends PrimitiveKind {

        public static final Float INSTANCE = new Float();

        public Float() {
            super(null);
        }
    }

    /** Primitive double element. */
    public static final class Double extends PrimitiveKind {

        public static final Double INSTANCE = new Double();

        public Double() {
            super(null);
        }
    }

    /** String element. */
    public static final class String extends PrimitiveKind {

        /**
         * Here String names the nested kind, so INSTANCE has the nested type, not
         * java.lang.String.
         */
        public static final String INSTANCE = new String();

        public String() {
            super(null);
        }
    }
}

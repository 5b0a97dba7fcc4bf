/*
 * Abstract SerialKind for structured elements, with singleton subkinds Class, Object, List2 and
 * Map2. Because toString uses the simple class name, List2 and Map2 print as "List2" and "Map2".
 */
package serial.descriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Structured kinds of a serializable element. */
public abstract class StructureKind extends SerialKind {

    public StructureKind(DefaultConstructorMarker marker) {
        super(null);
    }

    /** Class-like element. */
    public static final class Class extends StructureKind {

        /**
         * Inside this class, Class and Object name the nested kinds, so the java.lang types must
         * be written with their full names here.
         */
        public static final Class INSTANCE = new Class();

        public Class() {
            super(null);
        }
    }

    /** Object element. */
    public static final class Object extends StructureKind {

        public static final Object INSTANCE = new Object();

        public Object() {
            super(null);
        }
    }

    /** List-like element. */
    public static final class List2 extends StructureKind {

        public static final List2 INSTANCE = new List2();

        public List2() {
            super(null);
        }
    }

    /** Map-like element. */
    public static final class Map2 extends StructureKind {

        public static final Map2 INSTANCE = new Map2();

        public Map2() {
            super(null);
        }
    }
}

/*
 * Models the rows of a settings list as two value types. A Section header holds only an int title.
 * An Item holds a title plus an optional description. Both compare and hash by their fields, which
 * the list's diff callback relies on to decide whether rows match.
 */
package app.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem {

    public static final class Item extends ListItem {
        public final String description;
        public final int title;

        public Item(int title, String description) {
            super(null);
            this.title = title;
            this.description = description;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Item)) {
                return false;
            }
            Item item = (Item) other;
            // Descriptions are compared null-safely, so two items with the same title and null
            // descriptions are equal.
            return this.title == item.title && Intrinsics.areEqual(this.description, item.description);
        }

        @Override
        public int hashCode() {
            // Scales the title by 31 before adding the description's hash. For example, title 2
            // with a null description hashes to 2 × 31 + 0 = 62.
            int result = this.title * 31;
            String description = this.description;
            return result + (description == null ? 0 : description.hashCode());
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Item(title=");
            builder.append(this.title);
            builder.append(", description=");
            builder.append(this.description);
            builder.append(')');
            return builder.toString();
        }

        public Item(int title, String description, int mask) {
            this(title, null);
        }

        /**
         * An item without a description.
         */
        public Item(int title) {
            this(title, null);
        }
    }

    public static final class Section extends ListItem {
        public final int title;

        public Section(int title) {
            super(null);
            this.title = title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // A Section never equals an Item, even when the titles match, because the type check
            // comes first.
            return (other instanceof Section) && this.title == ((Section) other).title;
        }

        @Override
        public int hashCode() {
            // Equal sections share a title, so the title alone is a consistent hash.
            return this.title;
        }

        @Override
        public String toString() {
            return new StringBuilder("Section(title=").append(this.title).append(')').toString();
        }
    }

    public ListItem() {
    }

    /**
     * Lets the subclasses pass null for the marker and reach the plain constructor.
     */
    public ListItem(DefaultConstructorMarker marker) {
        this();
    }
}

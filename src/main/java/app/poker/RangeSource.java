/*
 * Base for an item that supplies hands, labelled by a string. HandItem carries one HoleCards combo
 * and RangeItem a whole HandRange, and each carries an id. Both pass their id up as the label and
 * return it from getLabel, so their label and id match. Each compares and hashes only its payload
 * and id, and prints with a short prefix of its own.
 */
package app.poker;

import app.spots.StringBuilderUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RangeSource {
    public final String label;

    /**
     * The marker argument is never read; only label is stored.
     */
    public RangeSource(String label, DefaultConstructorMarker marker) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public static final class HandItem extends RangeSource {
        public final HoleCards hand;
        public final String id;

        /**
         * The id is also passed to the superclass, so the label and id fields hold the same
         * string.
         */
        public HandItem(HoleCards hand, String id) {
            // Java requires super to run first, so label is set before the null checks below; a
            // null id still throws at its check.
            super(id, null);
            Intrinsics.checkNotNullParameter(hand, "hand");
            Intrinsics.checkNotNullParameter(id, "id");
            this.hand = hand;
            this.id = id;
        }

        @Override
        public String getLabel() {
            return id;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof HandItem)) {
                    return false;
                } else {
                    HandItem hand = (HandItem) other;
                    // Compares the hole cards, then the id; label is not compared on its own
                    // because it holds the id.
                    if (!Intrinsics.areEqual(this.hand, hand.hand)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.id, hand.id)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // 31 times the hole cards' hash plus the id's hash.
            return this.id.hashCode() + this.hand.hashCode() * 0x1F;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Hand(hand=");
            builder.append(this.hand);
            builder.append(", id=");
            // The text starts with Hand( rather than the class name; StringBuilderUtil.append is
            // given the id and the closing parenthesis, and its result is returned.
            return StringBuilderUtil.append(builder, this.id, ')');
        }
    }

    public static final class RangeItem extends RangeSource {

        public final HandRange range;
        public final String id;

        public RangeItem(HandRange range, String id) {
            // Same order as in HandItem: label is set from id before id is checked for null.
            super(id, null);
            Intrinsics.checkNotNullParameter(range, "range");
            Intrinsics.checkNotNullParameter(id, "id");
            this.range = range;
            this.id = id;
        }

        @Override
        public String getLabel() {
            return id;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof RangeItem)) {
                    return false; 
                } else {
                    RangeItem item = (RangeItem) other;
                    // When the ranges differ, this branch is empty and control falls through to
                    // the return false below.
                    if (!Intrinsics.areEqual(this.range, item.range)) {
                    } else if (!Intrinsics.areEqual(this.id, item.id)) {
                        return false;
                    } else {
                        return true;
                    }


                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // 31 times the range's hash plus the id's hash; the range's hash covers both of its
            // maps.
            return this.id.hashCode() + this.range.hashCode() * 0x1F;
        }

        @Override
        public String toString() {
            // The text starts with Range( rather than the class name.
            StringBuilder builder = new StringBuilder("Range(range=");
            builder.append(this.range);
            builder.append(", id=");
            return StringBuilderUtil.append(builder, this.id, ')');
        }
    }
}

/*
 * Navigation arguments for the table screen, carrying one spotId. fromBundle reads it from a
 * Bundle. When the key is absent, as with the no-argument constructor, spotId is the text "null",
 * not a null reference, while a key mapped to null gives a real null. equals and hashCode depend
 * only on spotId.
 */
package app.table.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TableFragmentArgs implements NavArgs {
    public static final TableFragmentArgsCompanion Companion;
    public final String spotId;

    public TableFragmentArgs() {
        // The default is the string "null", so a check for no spot has to handle both this text
        // and a real null.
        this.spotId = "null";
    }

    public TableFragmentArgs(final String spotId) {
        this.spotId = spotId;
    }

    public static final TableFragmentArgs fromBundle(final Bundle bundle) {
        // Static entry point that delegates to the companion.
        return TableFragmentArgs.Companion.fromBundle(bundle);
    }

    public String toString() {
        return "TableFragmentArgs(spotId=" + this.spotId + ")";
    }

    public int hashCode() {
        final String spotId = this.spotId;
        int hashCode;
        if (spotId == null) {
            hashCode = 0;
        }
        else {
            hashCode = spotId.hashCode();
        }
        return hashCode;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableFragmentArgs)) {
            return false;
        }
        final TableFragmentArgs tableFragmentArgs = (TableFragmentArgs)o;
        return Intrinsics.areEqual(this.spotId, tableFragmentArgs.spotId);
    }

    static {
        Companion = new TableFragmentArgsCompanion(null);
    }

    public static final class TableFragmentArgsCompanion {
        public TableFragmentArgsCompanion(final DefaultConstructorMarker marker) {
        }

        public final TableFragmentArgs fromBundle(final Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets this class's loader on the bundle before any read.
            bundle.setClassLoader(TableFragmentArgs.class.getClassLoader());
            String string;
            if (bundle.containsKey("spotId")) {
                // getString returns null when the key holds a null value, so a present key can
                // still give a null spotId.
                string = bundle.getString("spotId");
            }
            else {
                // Same text default as the no-argument constructor, so both routes agree when no
                // spot is given.
                string = "null";
            }
            return new TableFragmentArgs(string);
        }
    }
}

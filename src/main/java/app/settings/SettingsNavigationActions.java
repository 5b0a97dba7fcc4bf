/*
 * Holds only an empty companion object; the class defines no navigation actions of its own.
 */
package app.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsNavigationActions {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

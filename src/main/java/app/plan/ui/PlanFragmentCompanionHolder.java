/*
 * Holds one shared Companion instance that carries no state or behaviour.
 */
package app.plan.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlanFragmentCompanionHolder {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

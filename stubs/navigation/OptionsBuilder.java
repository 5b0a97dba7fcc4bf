// Stand-in for androidx.navigation.NavOptions.Builder as Navigation 2.4 has it (restoreState, and
// popUpTo by route or with saveState), over the NavOptions.Builder of the Navigation 2.3.5 used here,
// which has no routes and keeps no back stack states.
package navigation;

import androidx.navigation.NavOptions;

public final class OptionsBuilder {
    private final NavOptions.Builder builder = new NavOptions.Builder();

    public OptionsBuilder setLaunchSingleTop(boolean singleTop) {
        builder.setLaunchSingleTop(singleTop);
        return this;
    }

    /** Navigation 2.3.5 keeps no back stack states, so there is nothing to restore. */
    public OptionsBuilder setRestoreState(boolean restoreState) {
        return this;
    }

    /** Navigation 2.3.5 keeps no back stack states, so saveState is dropped. */
    public OptionsBuilder setPopUpTo(int destinationId, boolean inclusive, boolean saveState) {
        builder.setPopUpTo(destinationId, inclusive);
        return this;
    }

    /** Navigation 2.3.5 destinations have no routes, so none matches and popUpTo stays unset. */
    public OptionsBuilder setPopUpTo(String route, boolean inclusive, boolean saveState) {
        return this;
    }

    public NavOptions build() {
        return builder.build();
    }
}

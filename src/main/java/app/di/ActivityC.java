package app.di;

import com.takusemba.pokeroddscalculator.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity: it injects MainActivity, builds the fragment components and
 * gives the activity its view-model factory.
 */
public abstract class ActivityC implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    /**
     * BaseActivity calls this once per instance and casts itself to MainActivity, so only
     * MainActivity may extend BaseActivity.
     */
    public abstract void injectMainActivity(MainActivity mainActivity);
}

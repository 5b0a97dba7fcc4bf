package app.di;

import com.takusemba.pokeroddscalculator.App;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application's singleton component, which DaggerAppComponent implements. Hilt reaches the
 * retained-component builder and the fragment context option through the entry points it
 * implements.
 */
public abstract class AppComponent implements SingletonComponent, GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /**
     * BaseApp calls this from onCreate before super.onCreate and casts itself to App, so only App
     * may extend BaseApp.
     */
    public abstract void injectApp(App app);
}

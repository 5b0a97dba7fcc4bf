/*
 * Base for the app's Application: it owns the singleton component manager and injects the App
 * subclass in onCreate. The manager keeps only a supplier, so DaggerAppComponent and its module
 * instances are built when generatedComponent is first called, which onCreate does.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.data.DataModule;
import app.main.MainModule;
import app.module.AppModule;
import app.storage.StorageModule;
import app.ui.UiModule;

import com.takusemba.pokeroddscalculator.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Application base that creates the singleton component (DaggerAppComponent) on first use and
 * injects the application when it is created.
 */
public abstract class BaseApp extends Application implements GeneratedComponentManagerHolder {

    /**
     * BaseApp.this gives the application context module this application; modules are passed by
     * position to the component constructor.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new DaggerAppComponent(new UiModule(), new ApplicationContextModule(BaseApp.this),
                    new StorageModule(), new AppModule(), new DataModule(), new AppModule(),
                    new AppModule(), new MainModule()));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        ((AppComponent) generatedComponent()).injectApp((App) this);
        // Injection comes before super.onCreate, so App code that runs after calling this method
        // finds its fields set.
        super.onCreate();
    }
}

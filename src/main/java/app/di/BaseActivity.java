/*
 * Base for the app's activity: it creates one ActivityComponentManager on first use, reaches the
 * activity component through it, and injects the activity when its context becomes available.
 * generatedComponent always goes through componentManager, so whichever is called first builds the
 * manager.
 */
package app.di;

import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.takusemba.pokeroddscalculator.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Activity base that builds the activity component, injects the activity once a context is
 * available, and gives `by viewModels()` the component's view-model factory.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * volatile so that a thread passing the unlocked null check also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @ContentView
    public BaseActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        // Tying injection to context availability means subclasses need no extra call to get their
        // fields.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so that two threads that both saw null still create
                // only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // The flag turns any later context-available callback into a no-op, so fields are injected
        // at most once per instance.
        if (!injected) {
            injected = true;
            ((ActivityC) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory builds view models from the activity component and hands other classes
        // to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

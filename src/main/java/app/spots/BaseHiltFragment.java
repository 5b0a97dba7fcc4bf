/*
 * Base fragment that sets up Hilt injection for SpotsFragment through a FragmentComponentManager.
 * Attaching creates a component-aware ContextWrapper around the base context once, then injects
 * the instance through a component built lazily under a lock. getContext and the layout inflater
 * both expose that wrapper, and the default view model factory is routed through Hilt. The
 * wrapper, the context-fix flag, the component manager and the injected flag are all per instance.
 */
package app.spots;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.ContentView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.takusemba.pokeroddscalculator.feature.spots.SpotsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Created on the first initializeComponentContext call and never replaced; getContext returns
     * it in place of the plain base context.
     */
    public ContextWrapper componentContext;
    /**
     * When true (context fix disabled), getContext keeps returning the wrapper even after the
     * fragment loses its base context.
     */
    public boolean hasContextWrapper;
    /**
     * volatile so a thread that skips the lock in generatedComponent sees a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment, which both onAttach overloads reach.
     */
    public boolean injected = false;


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The wrapper is never rebuilt, so a second attach must land on the activity it was made
        // from; the first attach has no wrapper and always passes.
        boolean sameActivity = true;
        if (componentContext != null
                && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapped context and can resolve the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking avoids taking the lock after the manager exists, while the inner
        // check stops a second manager from being built by a racing thread.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public BaseHiltFragment() {
        super();
    }

    @ContentView
    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper()
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @CallSuper()
    @Override
    public Context getContext() {
        // Without a base context, return null unless the context fix is disabled.
        if (super.getContext() == null && !hasContextWrapper) {
            return null;
        }
        // Creates the wrapper if needed and returns the same object on every call.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the framework's default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Built on the first call only; later attaches reuse the wrapper tied to the first base
        // context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!injected) {
            // Marked before injecting; the cast means this instance must be a SpotsFragment.
            injected = true;
            ((SpotsFragmentInjector)generatedComponent()).inject(((SpotsFragment) this));
        }
    }
}

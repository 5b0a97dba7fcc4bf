/*
 * Connects a fragment to Hilt injection and routes its context, layout inflater and view model
 * factory through Hilt's fragment component. When the fragment attaches, ensureContextWrapper
 * builds a wrapped context once, and inject asks the lazily created component to fill the
 * CelebrationFragment's fields. Both onAttach overloads can run during one attach, so the injected
 * flag turns the second injection into a no-op. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so views inflated by the fragment reach the same component.
 */
package app.plan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.takusemba.pokeroddscalculator.feature.plan.CelebrationFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseCelebrationFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created at most once by generatedComponent; volatile so that the double-checked locking
     * there sees a fully built manager from any thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before the injection call, so a second onAttach on the same instance never injects
     * twice.
     */
    public boolean injected = false;

    public BaseCelebrationFragment() {}

    public BaseCelebrationFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        if (!injected) {
            // The cast assumes CelebrationFragment is the subclass; any other subclass would fail
            // here with ClassCastException.
            injected = true;
            ((CelebrationFragmentInjector) generatedComponent()).inject(((CelebrationFragment) this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A fragment re-attached to a different activity would keep a wrapper bound to the old
        // one, so this fails fast when the stored wrapper's activity is not the new activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets views inflated for this fragment look up the
        // fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Built only on the first call; later calls, including after detach, keep the same
        // wrapper.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper componentContext;
    public boolean isHiltContext;

    @Override
    public Context getContext() {
        // Returns null like the platform when detached, unless the flag read in
        // ensureContextWrapper says to keep returning the wrapper.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so view models requested through it can receive Hilt-provided
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }
}

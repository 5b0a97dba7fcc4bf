/*
 * Connects the settings screen fragment to Hilt injection. On attach the fragment wraps its host
 * context, lazily creates its component and injects itself a single time. From then on getContext
 * and the layout inflater supply the wrapped context, which lets views and view models reach Hilt
 * bindings. A second attach to another activity fails fast, because the injected objects are tied
 * to the first activity.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.takusemba.pokeroddscalculator.feature.settings.SettingsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltSettingsBase extends Fragment implements GeneratedComponentManager {
    /**
     * Created from the first host context available and then kept; getContext hands this out.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the flag read from the host context. When it is true, the wrapper is still returned
     * after the host context has gone away.
     */
    public boolean hasHostContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSettingsBase() {
    }

    public HiltSettingsBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Uses double-checked locking under componentLock so that one manager is shared by every
     * caller. The volatile field publishes the manager to the lock-free first check.
     */
    @Override // components.GeneratedComponentOwner
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because there is no wrapper yet. Any later attach must target
        // the activity that the existing wrapper belongs to.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // A detached fragment gets null. Otherwise the wrapper is created if it is missing.
        if (super.getContext() == null && !this.hasHostContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Re-wraps the inflater's context so that inflated views can be injected.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public void injectOnce() {
        // Marks the fragment as injected before injecting, so repeated attaches skip injection.
        // The cast requires the concrete class to be SettingsFragment.
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }
}

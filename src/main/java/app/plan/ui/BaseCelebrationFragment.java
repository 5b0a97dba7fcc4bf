package app.plan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.f0_2;

import com.takusemba.pokeroddscalculator.feature.plan.CelebrationFragment;

import components.GeneratedComponentOwner;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import factories.ViewModelFactories;

import hiltcontext.HiltContextCheck;

/**
 * Hilt base for the celebration fragment: owns the component, wraps the context and injects
 * exactly once per instance.
 */
public abstract class BaseCelebrationFragment extends o_2 implements GeneratedComponentOwner {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseCelebrationFragment() {}

    public BaseCelebrationFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void E(Context context) {
        super.E(context);
        // The context wrapper must exist before injection, since the component is reached through
        // it.
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        // The flag makes repeated attach callbacks inject only once.
        if (!injected) {
            injected = true;
            ((CelebrationFragmentInjector) generatedComponent()).inject(((CelebrationFragment) this));
        }
    }

    @Override
    public void D(Activity activity) {
        super.D(activity);
        ContextWrapper contextWrapper = componentContext;
        // A second attach with a different activity means the fragment was retained across
        // activities, which is rejected.
        StateChecks.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Inflated views get a context tied to this fragment so they can reach its component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the component manager is created at most once even under
        // concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    public final void ensureContextWrapper() {
        // Created once; later attaches reuse the first wrapper and its isHiltContext result.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.h(), this);
            isHiltContext = HiltContextCheck.isHiltContext(super.h());
        }
    }

    public ContextWrapper componentContext;
    public boolean isHiltContext;

    @Override
    public Context h() {
        // Returns null only when detached and the context was not a Hilt one; otherwise the
        // wrapper is handed out.
        if (super.h() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public f0_2.b_2 j() {
        // Wraps the default factory so Hilt view models can be built for this fragment.
        f0_2.b_2 defaultViewModelProviderFactory = super.j();
        return ViewModelFactories.forFragment(this, defaultViewModelProviderFactory);
    }
}

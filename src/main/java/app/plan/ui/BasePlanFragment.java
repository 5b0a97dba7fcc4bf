package app.plan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.f0_2;

import com.takusemba.pokeroddscalculator.feature.plan.PlanFragment;

import components.GeneratedComponentOwner;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import factories.ViewModelFactories;

import hiltcontext.HiltContextCheck;

/**
 * Hilt base for the plan fragment, the same injection lifecycle as the celebration base.
 */
public abstract class BasePlanFragment extends o_2 implements GeneratedComponentOwner {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BasePlanFragment() {}

    public BasePlanFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void E(Context context) {
        super.E(context);
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        // Guards against injecting twice when both attach callbacks fire.
        if (!injected) {
            injected = true;
            ((PlanFragmentInjector) generatedComponent()).inject(((PlanFragment) this));
        }
    }

    @Override
    public void D(Activity activity) {
        super.D(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a second attach with a different activity; retained Hilt fragments are not
        // allowed.
        StateChecks.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Gives inflated views a fragment-bound context so they can reach the component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps the component manager a single instance.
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
        // Built only on first need; the wrapper and the isHiltContext check stay fixed after that.
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.f_2.b(super.h(), this);
            this.isHiltContext = HiltContextCheck.isHiltContext(super.h());
        }
    }

    public ContextWrapper componentContext;

    public boolean isHiltContext;

    @Override
    public Context h() {
        // A detached, non-Hilt fragment reports no context rather than a stale wrapper.
        if (super.h() == null && !this.isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public f0_2.b_2 j() {
        f0_2.b_2 defaultViewModelProviderFactory = super.j();
        return ViewModelFactories.forFragment(this, defaultViewModelProviderFactory);
    }
}

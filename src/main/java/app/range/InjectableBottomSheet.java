package app.range;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f0_2;

import com.google.android.material.bottomsheet.b_2;
import com.takusemba.pokeroddscalculator.feature.table.range.RangeSelectionBottomSheet;

import app.component.GeneratedComponentOwner;
import app.contextfix.GetContextFix;
import app.factories.ViewModelFactories;
import app.plan.ui.Checks;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

public abstract class InjectableBottomSheet extends b_2
        implements GeneratedComponentOwner {

    public ContextWrapper contextWrapper;
    public boolean hasContextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void D(Activity activity) {
        // Sets the flag before any injection work in this attach path.
        Q = true;

        ContextWrapper wrapper = contextWrapper;
        // The same retained fragment attached to a second activity would keep a wrapper bound to
        // the old one, so this fails fast.
        Checks.check(wrapper == null || f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
        inject();
    }

    @Override
    public LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes the unlocked read see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        // Every call returns the component of the one shared manager.
        return componentManager.d();
    }

    @Override
    public void E(Context context) {
        super.E(context);
        injectIfNecessary();
        inject();
    }

    @Override
    public Context h() {
        // Before attach the base context is null, so no wrapper is made and null is returned.
        if (super.h() == null && !hasContextWrapper) {
            return null;
        }
        injectIfNecessary();
        return contextWrapper;
    }

    @Override
    public f0_2.b_2 j() {
        // The view-model factory is wrapped so injected view models can be built for this
        // fragment.
        return ViewModelFactories.forFragment(this, super.j());
    }

    // Creates the component context wrapper the first time it is needed.
    public final void injectIfNecessary() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.h(), this);
            // Also records whether the null-context check in h() still lets the wrapper be
            // returned.
            hasContextWrapper = GetContextFix.isDisabled(super.h());
        }
    }

    public void inject() {
        // Marked before injecting, so a second call does nothing even if reached during injection.
        if (!injected) {
            injected = true;
            ((BottomSheetInjector) generatedComponent()).inject((RangeSelectionBottomSheet) this);
        }
    }
}

package app.table.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import checks.Conditions;

import com.takusemba.pokeroddscalculator.feature.table.PresetEditionDialog;

import components.GeneratedComponentOwner;

import contexts.HiltContextChecker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import dialog.BaseDialogFragment;

import viewmodels.ViewModelFactories;

/**
 * Hilt base for the preset edition dialog; it attaches the same way as the other dialog bases.
 */
public abstract class PresetEditionDialogBase extends BaseDialogFragment implements GeneratedComponentOwner {
   public ContextWrapper componentContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public boolean isHiltContext;

   public PresetEditionDialogBase() {
   }

   public PresetEditionDialogBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public void D(Activity activity) {
      // The superclass attach is skipped in favour of setting its called flag directly.
      this.Q = true;
      ContextWrapper componentContext = this.componentContext;
      // Fails fast if the fragment is re-attached to a different activity than the one its
      // component context was built for.
      Conditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.injectOnce();
   }

   @Override
   public void E(Context context) {
      super.E(context);
      this.initializeComponentContext();
      this.injectOnce();
   }

   @Override
   public LayoutInflater J(Bundle bundle) {
      LayoutInflater inflater = super.J(bundle);
      return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public Context h() {
      Context context;
      // Returns null before attach unless a Hilt context was already recorded.
      if (super.h() == null && !this.isHiltContext) {
         context = null;
      } else {
         this.initializeComponentContext();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public androidx.lifecycle.f0_2.b_2 j() {
      return ViewModelFactories.getFragmentFactory(this, super.j());
   }

   @Override
   public final Object generatedComponent() {
      // double-checked creation of the component manager
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         // The wrapper is built from the first host context only; later attaches reuse it.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.h(), this);
         this.isHiltContext = HiltContextChecker.isHiltContext(super.h());
      }

   }

   public void injectOnce() {
      if (!this.injected) {
         // The flag is set before the call, so injection runs at most once per instance.
         this.injected = true;
         ((PresetEditionDialogInjector) this.generatedComponent()).injectPresetEditionDialog((PresetEditionDialog) this);
      }

   }
}

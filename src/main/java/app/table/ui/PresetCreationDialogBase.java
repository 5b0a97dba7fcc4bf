package app.table.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import checks.Conditions;

import com.takusemba.pokeroddscalculator.feature.table.PresetCreationDialog;

import components.GeneratedComponentOwner;

import contexts.HiltContextChecker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import dialog.BaseDialogFragment;

import viewmodels.ViewModelFactories;

/**
 * Hilt base for the preset creation dialog; it builds the component context once and injects once
 * per instance.
 */
public abstract class PresetCreationDialogBase extends BaseDialogFragment implements GeneratedComponentOwner {
   public ContextWrapper componentContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public boolean isHiltContext;

   public PresetCreationDialogBase() {
   }

   public PresetCreationDialogBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public void D(Activity activity) {
      // Calling the superclass attach directly is replaced by setting its called flag.
      this.Q = true;
      ContextWrapper componentContext = this.componentContext;
      // A retained fragment that is re-attached to a different activity would keep a stale
      // component context, so that case fails fast.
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
      // Inflated views get a wrapper context, so views inside the dialog can reach the fragment's
      // components.
      return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public Context h() {
      Context context;
      // Before attach, when there is no host context and no Hilt context yet, this returns null
      // rather than creating a wrapper.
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
      // View models are created through Hilt's factory, with the default factory as fallback.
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
         this.componentContext = FragmentComponentManager.createContextWrapper(super.h(), this);
         // Set once together with the wrapper; later calls keep the first host context.
         this.isHiltContext = HiltContextChecker.isHiltContext(super.h());
      }

   }

   public void injectOnce() {
      if (!this.injected) {
         // The flag is set before injecting, so any re-entry during injection does not inject
         // twice.
         this.injected = true;
         ((PresetCreationDialogInjector) this.generatedComponent()).injectPresetCreationDialog((PresetCreationDialog) this);
      }

   }
}

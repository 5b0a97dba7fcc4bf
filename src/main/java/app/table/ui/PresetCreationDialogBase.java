/*
 * Dagger Hilt base for PresetCreationDialog. On attach, it wraps the host context in a fragment
 * component context and injects the dialog's dependencies once. The component manager is created
 * lazily. getContext, the layout inflater and the default view-model factory all go through the
 * same wrapper, so views and view models see the fragment's component. Both the wrapper and the
 * injection depend on onAttach, where super.getContext() first holds the host.
 */
package app.table.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import com.takusemba.pokeroddscalculator.feature.table.PresetCreationDialog;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PresetCreationDialogBase extends DialogFragment implements GeneratedComponentManager<Object> {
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
   public void onAttach(Activity activity) {
      // The superclass attach runs first.
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // A repeated attach is accepted only for the same activity, because the kept wrapper still
      // points at the first one; otherwise checkState throws IllegalStateException with this
      // message.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.injectOnce();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Wrapping the inflater's context lets views inflated for this dialog resolve the fragment's
      // component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public Context getContext() {
      Context context;
      // Returns null when super.getContext() is null and isHiltContext is false, as before attach
      // or after detach with the context fix enabled; otherwise returns the wrapper, building it
      // first if needed.
      if (super.getContext() == null && !this.isHiltContext) {
         context = null;
      } else {
         this.initializeComponentContext();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the framework's default factory so Hilt view models can be created for this dialog.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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

      // Every call delegates to the single manager instance created above.
      return this.componentManager.generatedComponent();
   }

   public final void initializeComponentContext() {
      // The wrapper is built once; later calls, including those from getContext, keep the first
      // one.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void injectOnce() {
      if (!this.injected) {
         // The flag is set before injecting so the second onAttach overload or a repeated attach
         // does not inject again; the cast requires this object to be a PresetCreationDialog, or
         // it throws ClassCastException.
         this.injected = true;
         ((PresetCreationDialogInjector) this.generatedComponent()).injectPresetCreationDialog((PresetCreationDialog) this);
      }

   }
}

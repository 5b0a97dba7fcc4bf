/*
 * Dagger Hilt base for SpotCreationDialog. During onAttach, it builds one fragment component
 * context around the host and injects the dialog's dependencies once. The component manager comes
 * into being lazily on first request. The same wrapper backs getContext, the layout inflater and
 * the default view-model factory, so views and view models created here use the fragment's
 * component. Nothing works before onAttach, since the wrapper is made from super.getContext().
 */
package app.table.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import com.takusemba.pokeroddscalculator.feature.table.SpotCreationDialog;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SpotCreationDialogBase extends DialogFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public boolean isHiltContext;

   public SpotCreationDialogBase() {
   }

   public SpotCreationDialogBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public void onAttach(Activity activity) {
      // The superclass attach runs first.
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // A second attach must come from the same activity as the kept wrapper; otherwise checkState
      // throws IllegalStateException with this message.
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
      // Inflating through the wrapped context lets this dialog's views see the fragment's
      // component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public Context getContext() {
      Context context;
      // When the framework context is null and isHiltContext is false, the result is null;
      // otherwise the wrapper is returned, built here on first use.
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
      // The framework default is wrapped so Hilt view models can be created for this dialog.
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

      // Each call asks the single manager instance stored above.
      return this.componentManager.generatedComponent();
   }

   public final void initializeComponentContext() {
      // Guarded so the wrapper and the flag are set once, on the first call.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void injectOnce() {
      if (!this.injected) {
         // Marking injected before the call keeps the second onAttach overload from injecting
         // again; the cast throws ClassCastException unless this object is a SpotCreationDialog.
         this.injected = true;
         ((SpotCreationDialogInjector) this.generatedComponent()).injectSpotCreationDialog((SpotCreationDialog) this);
      }

   }
}

/*
 * Dagger Hilt base for the table screen fragment. On attach, it wraps the host context in a
 * fragment component context and injects TableFragment's dependencies once. The component manager
 * is created lazily behind a lock. getContext, the layout inflater and the default view-model
 * factory all use that wrapper, so views and view models on the table screen see the fragment's
 * component. The wrapper can only be built once onAttach has a host context.
 */
package app.table.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import com.takusemba.pokeroddscalculator.feature.table.TableFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class TableFragmentBase extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public boolean isHiltContext;

   public TableFragmentBase() {
   }

   public TableFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public void onAttach(Activity activity) {
      // The superclass attach runs first.
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // Only the activity that the kept wrapper belongs to may attach again; any other makes
      // checkState throw IllegalStateException with this message.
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
      // Views inflated by this fragment get the wrapped context and so the fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public Context getContext() {
      Context context;
      // Gives null while the framework context is null and isHiltContext is false; otherwise
      // returns the wrapper, creating it on first access.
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
      // Wrapping the default factory lets Hilt view models be created for this fragment.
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

      // Calls go through the one manager instance held in componentManager.
      return this.componentManager.generatedComponent();
   }

   public final void initializeComponentContext() {
      // Built once; the flag is read from the same framework context at that moment.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void injectOnce() {
      // Setting injected first prevents a second injection from the other onAttach overload; the
      // cast throws ClassCastException unless this object is a TableFragment.
      if (!this.injected) {
         this.injected = true;
         ((TableFragmentInjector) this.generatedComponent()).injectTableFragment((TableFragment) this);
      }

   }
}

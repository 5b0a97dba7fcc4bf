/*
 * Picks the ViewModel factory for a view model scoped to a back stack entry. It uses the
 * producer's factory when a producer is given and returns non-null, and otherwise the entry's
 * default factory.
 */
package com.takusemba.pokeroddscalculator.feature.table;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
   public final Function0 factoryProducer;
   public final Lazy navGraphLazy;

   @Override
   public ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = null;
      // A null producer skips straight to the fallback below.
      if (factoryProducer != null) {
         factory = (ViewModelProvider.Factory) factoryProducer.invoke();
      }
      // The fallback reads the same Lazy as the store provider, so store and factory refer to one
      // back stack entry.
      if (factory == null) {
         factory = ((NavBackStackEntry) navGraphLazy.getValue()).getDefaultViewModelProviderFactory();
      }
      return factory;
   }

   public DefaultViewModelFactoryProvider(Function0 factoryProducer, Lazy navGraphLazy) {
      super(0);
      this.factoryProducer = factoryProducer;
      this.navGraphLazy = navGraphLazy;
   }
}

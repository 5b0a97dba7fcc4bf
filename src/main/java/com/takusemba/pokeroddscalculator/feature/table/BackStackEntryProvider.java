/*
 * Yields the ViewModelStore of a navigation back stack entry held in a Lazy. The first call
 * resolves the entry and later calls reuse it, so view models stored there live as long as that
 * entry.
 */
package com.takusemba.pokeroddscalculator.feature.table;

import kotlin.Lazy;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryProvider extends Lambda implements Function0 {
   public final Lazy navGraphLazy;

   @Override
   public Object invoke() {
      return ((NavBackStackEntry) this.navGraphLazy.getValue()).getViewModelStore();
   }

   public BackStackEntryProvider(Lazy navGraphLazy) {
      super(0);
      this.navGraphLazy = navGraphLazy;
   }
}

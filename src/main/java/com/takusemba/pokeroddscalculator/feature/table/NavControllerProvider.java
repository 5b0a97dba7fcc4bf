/*
 * Finds the back stack entry of the range selection graph through the nav controller that hosts
 * the given fragment. Callers wrap it in a Lazy, so the lookup runs only once.
 */
package com.takusemba.pokeroddscalculator.feature.table;

import androidx.fragment.app.Fragment;

import com.takusemba.pokeroddscalculator.R;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavControllerProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   // Always looks up the range selection graph, whatever id was passed in.
   @Override
   public Object invoke() {
      // getBackStackEntry throws IllegalArgumentException when that graph is not on the back
      // stack, so the fragment must be shown inside it.
      return NavHostFragment.findNavController(this.fragment).getBackStackEntry(R.id.nav_graph_range_selection);
   }

   public NavControllerProvider(Fragment fragment, int graphId) {
      super(0);
      this.fragment = fragment;
   }
}

/*
 * Feeds a fragment's argument Bundle to NavArgsLazy so the preset dialog can get its typed
 * arguments. A fragment with no arguments throws an IllegalStateException naming it, so argument
 * parsing never starts from a null bundle.
 */
package com.takusemba.pokeroddscalculator.feature.table;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Bundle invoke() {
      Bundle arguments = this.fragment.getArguments();
      if (arguments == null) {
         throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
      } else {
         return arguments;
      }
   }

   public ArgumentsProvider(Fragment fragment) {
      // Arity 0 matches the no-argument invoke of Function0.
      super(0);
      this.fragment = fragment;
   }
}

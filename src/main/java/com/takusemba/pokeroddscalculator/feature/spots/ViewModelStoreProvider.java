/*
 * Turns an owner producer into a ViewModelStore producer for createViewModelLazy. Each call runs
 * the producer and returns the store of the owner it yields; that owner must implement
 * ViewModelStoreOwner, or the cast throws.
 */
package com.takusemba.pokeroddscalculator.feature.spots;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   @Override
   public ViewModelStore invoke() {
      return ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
   }

   public ViewModelStoreProvider(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}

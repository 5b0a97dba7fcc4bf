/*
 * Immutable snapshot of billing data: a list of subscriptions and an optional receipt. DEFAULT and
 * the no-argument constructor both pass mask 3, which yields an empty list and a null receipt.
 * copy reads its mask the other way round: a set bit keeps the field from the source state, and a
 * clear bit takes the passed argument. Equality covers both fields.
 */
package app.viewmodel.jobs;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.poker.Receipt;
import app.poker.Subscription;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BillingUiState {
   public final List<Subscription> subscriptions;
   public final Receipt receipt;
   public static final BillingUiState.BillingUiStateMarker Companion = new BillingUiState.BillingUiStateMarker(null);
   public static final BillingUiState DEFAULT = new BillingUiState(null, null, 3);

   @SuppressWarnings("unchecked")
   public BillingUiState(List<? extends Subscription> subscriptions, Receipt receipt) {
      // The unchecked cast lets a list of any Subscription subtype be stored as it is. The same
      // list object is kept, not copied.
      this.subscriptions = (List<Subscription>) subscriptions;
      this.receipt = receipt;
   }

   // Default-value constructor: an empty subscription list and no receipt.
   public BillingUiState(List subscriptions, Receipt receipt, int mask) {
      List<Subscription> defaultSubscriptions;
      // Bit 1 selects an empty list. With bit 1 clear the field becomes null, and the receipt is
      // null whatever the mask.
      if ((mask & 1) != 0) {
         defaultSubscriptions = Collections.emptyList();
      } else {
         defaultSubscriptions = null;
      }

      this.subscriptions = defaultSubscriptions;
      this.receipt = null;
   }

   public BillingUiState() {
      this(null, null, 3);
   }

   /**
    * Bit 1 keeps state.subscriptions and bit 2 keeps state.receipt. For example, copy(s, list,
    * null, 2) gives list together with s's receipt, while mask 0 takes both arguments as they are.
    */
   public static BillingUiState copy(BillingUiState state, List subscriptions, Receipt receipt, int mask) {
      if ((mask & 1) != 0) {
         subscriptions = state.subscriptions;
      }

      Receipt newReceipt = (mask & 2) != 0 ? state.receipt : receipt;
      return new BillingUiState(subscriptions, newReceipt);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BillingUiState)) {
         return false;
      } else {
         BillingUiState that = (BillingUiState)other;
         return !Objects.equals(this.subscriptions, that.subscriptions) ? false : Objects.equals(this.receipt, that.receipt);
      }
   }

   @Override
   public int hashCode() {
      // Calls subscriptions.hashCode() directly, so the list must not be null. A null receipt adds
      // 0.
      int result = this.subscriptions.hashCode() * 31;
      Receipt receipt = this.receipt;
      return result + (receipt == null ? 0 : receipt.hashCode());
   }

   @Override
   public String toString() {
      return "BillingUiState(subscriptions=" + this.subscriptions + ", receipt=" + this.receipt + ')';
   }

   public static final class BillingUiStateMarker {
      public BillingUiStateMarker(DefaultConstructorMarker marker) {
      }
   }
}

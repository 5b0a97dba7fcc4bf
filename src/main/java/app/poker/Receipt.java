/*
 * Value record of a purchase, holding product ids, order id, purchase token and purchase time,
 * with field-based equals, hashCode and toString. The constructor only logs a list of two or more
 * ids and never rejects it. getSku reads the first id.
 */
package app.poker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import timber.log.Timber;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Receipt {
   public final ArrayList<String> skus;
   public final String orderId;
   public final String purchaseToken;
   public final long purchasedAt;
   public static final Receipt.ReceiptCompanion Companion = new Receipt.ReceiptCompanion(null);

   public Receipt(ArrayList<String> skus, String orderId, String purchaseToken, long purchasedAt) {
      super();
      this.skus = skus;
      this.orderId = orderId;
      this.purchaseToken = purchaseToken;
      this.purchasedAt = purchasedAt;
      // Two or more ids only produce a Timber warning; the object is still built with the full
      // list.
      if (2 <= skus.size()) {
         Timber.w("More than two subscriptions at a time is not expected.");
      }

   }

   /**
    * first throws NoSuchElementException when skus is empty, so callers need at least one id.
    */
   public final String getSku() {
      return CollectionsKt.first(this.skus);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Receipt)) {
         return false;
      } else {
         Receipt that = (Receipt)other;
         if (!Intrinsics.areEqual(this.skus, that.skus)) {
            return false;
         } else if (!Intrinsics.areEqual(this.orderId, that.orderId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.purchaseToken, that.purchaseToken)) {
            return false;
         } else {
            return this.purchasedAt == that.purchasedAt;
         }
      }
   }

   /**
    * Standard 31-multiplier combination. The long time is folded into an int by XOR of its high
    * and low 32 bits; for example, (1L << 32) | 5 gives 1 ^ 5 = 4.
    */
   public int hashCode() {
      int result = this.skus.hashCode();
      result = (result * 31 + this.orderId.hashCode()) * 31;
      result = (result + this.purchaseToken.hashCode()) * 31;
      long purchasedAt = this.purchasedAt;
      return result + (int)(purchasedAt ^ purchasedAt >>> 32);
   }

   public String toString() {
      return "Receipt(skus=" + this.skus + ", orderId=" + this.orderId + ", purchaseToken=" + this.purchaseToken + ", purchasedAt=" + this.purchasedAt + ')';
   }

   public static final class ReceiptCompanion {
      public ReceiptCompanion(DefaultConstructorMarker marker) {
      }
   }
}

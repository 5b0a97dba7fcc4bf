/*
 * Three subscription plans modeled as subclasses of one abstract type. Each subclass holds a
 * product id and a price string and returns the id through sku(). A static list holds the three
 * product ids for the plans. Each subclass has value equality on its two fields, limited to its
 * own class. Subclasses call the marker constructor with null, which does nothing beyond what the
 * no-argument one does.
 */
package app.poker;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Subscription {
   public static final Subscription.SubscriptionCompanion Companion = new Subscription.SubscriptionCompanion(null);
   /**
    * Fixed order: monthly, three months, yearly. The list holds ids only and is not tied to any
    * instance's sku field.
    */
   public static final List<String> skus;

   public Subscription() {
   }

   /**
    * Each subclass returns its own sku field unchanged.
    */
   public abstract String sku();

   /**
    * Same as the no-argument constructor; the marker is ignored, and every subclass passes null.
    */
   public Subscription(DefaultConstructorMarker marker) {
   }

   static {
      skus = CollectionsKt.listOf(new String[]{"v1_premium_plan_monthly", "v1_premium_plan_three_months", "v1_premium_plan_yearly"});
   }

   public static final class MonthlySubscription extends Subscription {
      public final String sku;
      public final String price;

      /**
       * Only another MonthlySubscription can be equal; a YearlySubscription with the same sku and
       * price is not.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Subscription.MonthlySubscription)) {
            return false;
         } else {
            Subscription.MonthlySubscription that = (Subscription.MonthlySubscription)other;
            if (!Intrinsics.areEqual(this.sku, that.sku)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.price, that.price);
            }
         }
      }

      /**
       * 31-multiplier over sku then price, matching the fields that equals checks.
       */
      public int hashCode() {
         int result = this.sku.hashCode();
         return result * 31 + this.price.hashCode();
      }

      public String toString() {
         return "MonthlySubscription(sku=" + this.sku + ", price=" + this.price + ')';
      }

      /**
       * Neither argument is checked against the static skus list.
       */
      public MonthlySubscription(String sku, String price) {
         super(null);
         this.sku = sku;
         this.price = price;
      }

      @Override
      public String sku() {
         return this.sku;
      }
   }

   public static final class ThreeMonthsSubscription extends Subscription {
      public final String sku;
      public final String price;

      /**
       * Same rule as the monthly plan: equality needs the same class as well as matching sku and
       * price.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Subscription.ThreeMonthsSubscription)) {
            return false;
         } else {
            Subscription.ThreeMonthsSubscription that = (Subscription.ThreeMonthsSubscription)other;
            if (!Intrinsics.areEqual(this.sku, that.sku)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.price, that.price);
            }
         }
      }

      public int hashCode() {
         int result = this.sku.hashCode();
         return result * 31 + this.price.hashCode();
      }

      public String toString() {
         return "ThreeMonthsSubscription(sku=" + this.sku + ", price=" + this.price + ')';
      }

      /**
       * Stores the arguments as given, with no check against the static skus list.
       */
      public ThreeMonthsSubscription(String sku, String price) {
         super(null);
         this.sku = sku;
         this.price = price;
      }

      @Override
      public String sku() {
         return this.sku;
      }
   }

   public static final class YearlySubscription extends Subscription {
      public final String sku;
      public final String price;

      /**
       * The class must match too, so plans of different lengths never compare equal, even with
       * identical fields.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Subscription.YearlySubscription)) {
            return false;
         } else {
            Subscription.YearlySubscription that = (Subscription.YearlySubscription)other;
            if (!Intrinsics.areEqual(this.sku, that.sku)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.price, that.price);
            }
         }
      }

      public int hashCode() {
         int result = this.sku.hashCode();
         return result * 31 + this.price.hashCode();
      }

      public String toString() {
         return "YearlySubscription(sku=" + this.sku + ", price=" + this.price + ')';
      }

      /**
       * Stores both strings unchanged.
       */
      public YearlySubscription(String sku, String price) {
         super(null);
         this.sku = sku;
         this.price = price;
      }

      @Override
      public String sku() {
         return this.sku;
      }
   }

   public static final class SubscriptionCompanion {
      public SubscriptionCompanion(DefaultConstructorMarker marker) {
      }
   }
}

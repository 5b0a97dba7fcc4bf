/*
 * Launch timestamps plus two flags recording whether a banner and a review prompt have been shown,
 * as a value type with an unset constant.
 */
package app.poker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserStatus {
   public final long initialLaunchAt;
   public final long lastLaunchAt;
   public final boolean isBannerShown;
   public final boolean isReviewShown;
   public static final UserStatus.UserStatusCompanion Companion = new UserStatus.UserStatusCompanion(null);
   /**
    * Uses -1 for both timestamps as the not-yet-recorded marker, and false for both flags.
    */
   public static final UserStatus unset = new UserStatus(-1L, -1L, false, false);

   public UserStatus(long initialLaunchAt, long lastLaunchAt, boolean isBannerShown, boolean isReviewShown) {
      super();
      this.initialLaunchAt = initialLaunchAt;
      this.lastLaunchAt = lastLaunchAt;
      this.isBannerShown = isBannerShown;
      this.isReviewShown = isReviewShown;
   }

   /**
    * Compares all four fields, so two statuses that differ only in a flag are unequal.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserStatus)) {
         return false;
      } else {
         UserStatus that = (UserStatus)other;
         if (this.initialLaunchAt != that.initialLaunchAt) {
            return false;
         } else if (this.lastLaunchAt != that.lastLaunchAt) {
            return false;
         } else if (this.isBannerShown != that.isBannerShown) {
            return false;
         } else {
            return this.isReviewShown == that.isReviewShown;
         }
      }
   }

   /**
    * Each long is folded by XOR of its high and low 32 bits. For unset, -1 gives
    * 0xFFFFFFFF00000000, which casts to 0, so with both flags false the whole hash is 0.
    */
   public int hashCode() {
      long initial = this.initialLaunchAt;
      int result = (int)(initial ^ initial >>> 32);
      long last = this.lastLaunchAt;
      result = result * 31 + (int)(last ^ last >>> 32);
      result = result * 31 + (this.isBannerShown ? 1 : 0);
      result = result * 31 + (this.isReviewShown ? 1 : 0);
      return result;
   }

   public String toString() {
      return "UserStatus(initialLaunchAt=" + this.initialLaunchAt + ", lastLaunchAt=" + this.lastLaunchAt + ", isBannerShown=" + this.isBannerShown + ", isReviewShown=" + this.isReviewShown + ')';
   }

   public static final class UserStatusCompanion {
      public UserStatusCompanion(DefaultConstructorMarker marker) {
      }
   }
}

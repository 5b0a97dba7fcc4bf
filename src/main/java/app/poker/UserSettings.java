/*
 * User preferences that pair a result display mode with an iteration level, with value equality
 * and a defaults instance.
 */
package app.poker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserSettings {
   public final ResultDisplayType resultDisplayType;
   public final IterationLevel iterationLevel;
   public static final UserSettings.UserSettingsCompanion Companion = new UserSettings.UserSettingsCompanion(null);
   /**
    * WINNING display and the DEFAULT level, which carries 5000 iterations.
    */
   public static final UserSettings defaults;

   public UserSettings(ResultDisplayType resultDisplayType, IterationLevel iterationLevel) {
      super();
      this.resultDisplayType = resultDisplayType;
      this.iterationLevel = iterationLevel;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserSettings)) {
         return false;
      } else {
         UserSettings that = (UserSettings)other;
         // Enums compare by reference, which is equality for enum constants.
         if (this.resultDisplayType != that.resultDisplayType) {
            return false;
         } else {
            return this.iterationLevel == that.iterationLevel;
         }
      }
   }

   /**
    * Enum constants hash by identity, so the value can differ between runs, though it stays
    * consistent with equals.
    */
   public int hashCode() {
      int result = this.resultDisplayType.hashCode();
      return result * 31 + this.iterationLevel.hashCode();
   }

   public String toString() {
      return "UserSettings(resultDisplayType=" + this.resultDisplayType + ", iterationLevel=" + this.iterationLevel + ')';
   }

   static {
      defaults = new UserSettings(UserSettings.ResultDisplayType.WINNING, UserSettings.IterationLevel.DEFAULT);
   }

   public static enum ResultDisplayType {
      WINNING,
      EQUITY;

      private ResultDisplayType() {
      }
   }

   /**
    * Counts scale from DEFAULT's 5000: HALF is 2500, DOUBLE 10000, TRIPLE 15000 and FIVE_TIMES
    * 25000.
    */
   public static enum IterationLevel {
      HALF(2500),
      DEFAULT(5000),
      DOUBLE(10000),
      TRIPLE(15000),
      FIVE_TIMES(25000);

      public final int iterations;

      private IterationLevel(int iterations) {
         this.iterations = iterations;
      }
   }

   public static final class UserSettingsCompanion {
      public UserSettingsCompanion(DefaultConstructorMarker marker) {
      }
   }
}

/*
 * Two account tiers, free and premium, each holding a display label.
 */
package app.poker;

public enum AccountTier {
   FREE("Free"),
   PREMIUM("Premium");

   public final String label;

   private AccountTier(String label) {
      this.label = label;
   }
}

/*
 * Immutable UI state that holds at most one Ad. Two states are equal, and hash alike, exactly when
 * their ads are equal, and a null ad hashes to 0. DEFAULT comes from the two-argument constructor,
 * which ignores both arguments, so its ad is null and it equals new AdsUiState().
 */
package app.viewmodel.jobs;

import app.poker.Ad;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdsUiState {
   public final Ad ad;
   public static final AdsUiState.AdsUiStateMarker Companion = new AdsUiState.AdsUiStateMarker(null);
   public static final AdsUiState DEFAULT = new AdsUiState(null, 1);

   public AdsUiState() {
      this.ad = null;
   }

   public AdsUiState(Ad ad) {
      this.ad = ad;
   }

   /**
    * Always returns a new instance with the given ad, even when that ad equals the current one.
    */
   public AdsUiState copy(Ad ad) {
      return new AdsUiState(ad);
   }

   // Default-value constructor: the ad always starts out empty.
   public AdsUiState(Ad ad, int mask) {
      this.ad = null;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdsUiState)) {
         return false;
      } else {
         AdsUiState that = (AdsUiState)other;
         return !Objects.equals(this.ad, that.ad) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      Ad ad = this.ad;
      return ad == null ? 0 : ad.hashCode();
   }

   @Override
   public String toString() {
      return "AdsUiState(ad=" + this.ad + ')';
   }

   /**
    * Carries no state, and its constructor ignores its argument.
    */
   public static final class AdsUiStateMarker {
      public AdsUiStateMarker(DefaultConstructorMarker marker) {
      }
   }
}

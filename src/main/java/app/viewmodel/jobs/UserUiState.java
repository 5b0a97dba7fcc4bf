/*
 * Immutable snapshot of the user's UI state: plan, status, settings, saved spots and preset ranges
 * each with one restorable entry, and an optional banner. There are three ways to build one: the
 * full constructor, the mask constructor where each set bit substitutes a default, and copy where
 * each set bit keeps the source value. DEFAULT uses mask 255, so every field takes its default.
 * Equality and hashing cover all eight fields.
 */
package app.viewmodel.jobs;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.poker.AccountTier;
import app.poker.PresetRange;
import app.poker.Spot;
import app.poker.UserSettings;
import app.poker.UserStatus;

import com.takusemba.pokeroddscalculator.feature.base.Banner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserUiState {
   public final AccountTier userPlan;
   public final UserStatus userStatus;
   public final UserSettings userSettings;
   public final List<Spot> spots;
   public final Spot restorableSpot;
   public final List<PresetRange> presetRanges;
   public final PresetRange restorablePresetRange;
   public final Banner banner;
   public static final UserUiState.UserUiStateMarker Companion = new UserUiState.UserUiStateMarker(null);
   /**
    * 255 is binary 11111111, all eight bits set. That gives AccountTier.FREE, UserStatus.unset,
    * UserSettings.defaults, two empty lists and three nulls.
    */
   public static final UserUiState DEFAULT = new UserUiState(null, null, null, null, null, null, null, null, 255);

   public UserUiState(AccountTier userPlan, UserStatus userStatus, UserSettings userSettings, List<Spot> spots, Spot restorableSpot, List<PresetRange> presetRanges, PresetRange restorablePresetRange, Banner banner) {
      this.userPlan = userPlan;
      this.userStatus = userStatus;
      this.userSettings = userSettings;
      this.spots = spots;
      this.restorableSpot = restorableSpot;
      this.presetRanges = presetRanges;
      this.restorablePresetRange = restorablePresetRange;
      this.banner = banner;
   }

   // Default-value constructor: the masked fields take their defaults, the rest keep the given values.
   public UserUiState(AccountTier userPlan, UserStatus userStatus, UserSettings userSettings, List spots, Spot restorableSpot, List presetRanges, PresetRange restorablePresetRange, Banner banner, int mask) {
      // Bits map to fields in declaration order: 1 userPlan, 2 userStatus, 4 userSettings, 8
      // spots, 16 restorableSpot, 32 presetRanges, 64 restorablePresetRange, 128 banner. For
      // example, mask 9 (1 + 8) gives the FREE plan and an empty spots list, and keeps the other
      // passed values.
      this((mask & 1) != 0 ? AccountTier.FREE : userPlan,
              (mask & 2) != 0 ? UserStatus.unset : userStatus,
              (mask & 4) != 0 ? UserSettings.defaults : userSettings,
              (mask & 8) != 0 ? Collections.<Spot>emptyList() : spots,
              (mask & 16) != 0 ? null : restorableSpot,
              (mask & 32) != 0 ? Collections.<PresetRange>emptyList() : presetRanges,
              (mask & 64) != 0 ? null : restorablePresetRange,
              (mask & 128) != 0 ? null : banner);
   }

   /**
    * Builds a new instance equal to DEFAULT.
    */
   public UserUiState() {
      this(null, null, null, null, null, null, null, null, 255);
   }

   /**
    * A set bit keeps the field from state, and a clear bit takes the argument, even when the
    * argument is null. To replace only spots, pass the new list with mask 247 (255 minus 8), so
    * every other field is kept.
    */
   public static UserUiState copy(UserUiState state, AccountTier userPlan, UserStatus userStatus, UserSettings userSettings, List spots, Spot restorableSpot, List presetRanges, PresetRange restorablePresetRange, Banner banner, int mask) {
      AccountTier newUserPlan = (mask & 1) != 0 ? state.userPlan : userPlan;
      UserStatus newUserStatus = (mask & 2) != 0 ? state.userStatus : userStatus;
      UserSettings newUserSettings = (mask & 4) != 0 ? state.userSettings : userSettings;
      List newSpots = (mask & 8) != 0 ? state.spots : spots;
      Spot newRestorableSpot = (mask & 16) != 0 ? state.restorableSpot : restorableSpot;
      List newPresetRanges = (mask & 32) != 0 ? state.presetRanges : presetRanges;
      PresetRange newRestorablePresetRange = (mask & 64) != 0 ? state.restorablePresetRange : restorablePresetRange;
      Banner newBanner = (mask & 128) != 0 ? state.banner : banner;
      return new UserUiState(newUserPlan, newUserStatus, newUserSettings, newSpots, newRestorableSpot, newPresetRanges, newRestorablePresetRange, newBanner);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserUiState)) {
         return false;
      } else {
         UserUiState that = (UserUiState)other;
         // userPlan is compared by reference, while every other field goes through Objects.equals.
         if (this.userPlan != that.userPlan) {
            return false;
         } else if (!Objects.equals(this.userStatus, that.userStatus)) {
            return false;
         } else if (!Objects.equals(this.userSettings, that.userSettings)) {
            return false;
         } else if (!Objects.equals(this.spots, that.spots)) {
            return false;
         } else if (!Objects.equals(this.restorableSpot, that.restorableSpot)) {
            return false;
         } else if (!Objects.equals(this.presetRanges, that.presetRanges)) {
            return false;
         } else if (!Objects.equals(this.restorablePresetRange, that.restorablePresetRange)) {
            return false;
         } else {
            return !Objects.equals(this.banner, that.banner) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields in declaration order as result = result * 31 + fieldHash. userPlan,
      // userStatus, userSettings, spots and presetRanges are dereferenced directly and must not be
      // null, whereas a null restorable spot, restorable preset or banner adds 0.
      int result = this.userPlan.hashCode();
      int hash = result * 31;
      hash += this.userStatus.hashCode();
      result = hash * 31;
      hash = this.userSettings.hashCode();
      result = (result + hash) * 31;
      hash = this.spots.hashCode();
      result = (result + hash) * 31;
      Spot restorableSpot = this.restorableSpot;
      int fieldHash;
      if (restorableSpot == null) {
         fieldHash = 0;
      } else {
         fieldHash = restorableSpot.hashCode();
      }

      result = (result + fieldHash) * 31;
      result = (result + this.presetRanges.hashCode()) * 31;
      PresetRange restorablePresetRange = this.restorablePresetRange;
      if (restorablePresetRange == null) {
         fieldHash = 0;
      } else {
         fieldHash = restorablePresetRange.hashCode();
      }

      result = (result + fieldHash) * 31;
      Banner banner = this.banner;
      fieldHash = 0;
      if (banner != null) {
         fieldHash = banner.hashCode();
      }

      return result + fieldHash;
   }

   @Override
   public String toString() {
      // Lists all eight fields in declaration order.
      return "UserUiState(userPlan=" + this.userPlan + ", userStatus=" + this.userStatus + ", userSettings=" + this.userSettings + ", spots=" + this.spots + ", restorableSpot=" + this.restorableSpot + ", presetRanges=" + this.presetRanges + ", restorablePresetRange=" + this.restorablePresetRange + ", banner=" + this.banner + ')';
   }

   /**
    * Carries no state, and its constructor ignores its argument.
    */
   public static final class UserUiStateMarker {
      public UserUiStateMarker(DefaultConstructorMarker marker) {
      }
   }
}

/*
 * Moves between app screens by deep-link URIs through a NavController. The four screen URIs and
 * one NavOptions with enter, exit and pop animations are built once as statics and shared by every
 * instance. Only the plan URI has a navigation method here, and it uses those shared options.
 */
package app.viewmodel.jobs;

import android.net.Uri;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.takusemba.pokeroddscalculator.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeepLinkNavigator {
   public final NavController navigator;
   public static final DeepLinkNavigator.DeepLinkNavigatorMarker Companion = new DeepLinkNavigator.DeepLinkNavigatorMarker(null);
   public static final Uri tableUri = Uri.parse("pokeroddscalculator://table");
   public static final Uri settingsUri = Uri.parse("pokeroddscalculator://settings");
   public static final Uri planUri = Uri.parse("pokeroddscalculator://plan");
   public static final Uri spotsUri = Uri.parse("pokeroddscalculator://spots");
   /**
    * Built once and reused for every navigation, so all transitions made here share these four
    * animations.
    */
   public static final NavOptions defaultNavOptions = new NavOptions.Builder().setEnterAnim(R.anim.nav_default_enter_anim).setExitAnim(
           R.anim.nav_default_exit_anim).setPopEnterAnim(R.anim.nav_default_pop_enter_anim).setPopExitAnim(R.anim.nav_default_pop_exit_anim).build();

   public final void navigateToPlan() {
      // NavController matches the URI against the deep links declared in the navigation graph, and
      // throws IllegalArgumentException when none matches.
      this.navigator.navigate(planUri, defaultNavOptions);
   }

   public DeepLinkNavigator(NavController navigator) {
      super();
      this.navigator = navigator;
   }

   public static final class DeepLinkNavigatorMarker {
      public DeepLinkNavigatorMarker(DefaultConstructorMarker marker) {
      }
   }
}

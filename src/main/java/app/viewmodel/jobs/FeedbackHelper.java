/*
 * Collects feedback actions tied to one Activity. One action starts the Play in-app review flow,
 * one builds the Play Store listing URL from the app's package name, and one opens an email
 * chooser addressed to support. The review request finishes in ReviewFlowListener, which receives
 * both the manager and this helper.
 */
package app.viewmodel.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.AnalyticsTracker;
import app.review.ReviewFlowListener;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeedbackHelper {
   public final Activity activity;
   public final AnalyticsTracker analytics;
   public static final FeedbackHelper.FeedbackHelperMarker Companion = new FeedbackHelper.FeedbackHelperMarker(null);

   public final void requestReview() {
      // Prefers the application context for creating the ReviewManager, and falls back to the
      // activity itself when getApplicationContext returns null.
      Context context = this.activity;
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null) {
         context = applicationContext;
      }

      ReviewManager manager = ReviewManagerFactory.create(context);
      // The listener is notified on the main thread once the review flow request completes.
      manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(manager, this));
   }

   /**
    * Appends the running package name to the fixed details URL, so for a package named p the
    * result ends in "?id=p".
    */
   public final String getStoreUrl() {
      StringBuilder url = new StringBuilder();
      url = url.append("https://play.google.com/store/apps/details?id=");
      String packageName = this.activity.getPackageName();
      return url.append(packageName).toString();
   }

   public final void sendFeedbackEmail() {
      // SENDTO with a "mailto:" data URI limits the handlers to apps that accept mailto links.
      Intent intent = new Intent("android.intent.action.SENDTO");
      intent.setType("plain/text");
      intent.setData(Uri.parse("mailto:"));
      // EXTRA_EMAIL takes an array of recipient addresses, here just one.
      intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
      // createChooser with a null title shows the system chooser with its default title.
      this.activity.startActivity(Intent.createChooser(intent, null));
   }

   public FeedbackHelper(Activity activity, AnalyticsTracker analytics) {
      super();
      this.activity = activity;
      this.analytics = analytics;
   }

   public static final class FeedbackHelperMarker {
      public FeedbackHelperMarker(DefaultConstructorMarker marker) {
      }
   }
}

/*
 * Completion callback for a review-info request: when the task succeeds it passes the helper's
 * activity and the returned ReviewInfo to the manager's launchReviewFlow. A failed task is dropped
 * without any action.
 */
package app.review;

import app.viewmodel.jobs.FeedbackHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Launches the in-app review flow over the helper's activity once the request for it succeeds.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
   public final ReviewManager manager;
   public final FeedbackHelper helper;

   public ReviewFlowListener(ReviewManager manager, FeedbackHelper helper) {
      super();
      this.manager = manager;
      this.helper = helper;
   }

   @Override
   public void onComplete(Task<ReviewInfo> task) {
      if (task.isSuccessful()) {
         // getResult is read only after the isSuccessful check, because on a failed task it
         // throws.
         this.manager.launchReviewFlow(this.helper.activity, task.getResult());
      }
   }
}

/*
 * Handles taps on a banner's two buttons; kind 0 is the positive answer and any other kind the
 * negative. The action depends on the ordinal of the banner's step. At step 0 the next user state
 * gets the review banner (positive) or the feedback banner (negative), so a follow-up question
 * appears. At steps 1 and 2 the banner is dismissed, and a positive answer also marks the review
 * as shown and opens the review or the feedback email. Each handled answer is sent to the tracker;
 * ordinals above 2 do nothing.
 */
package app.table.ui;

import android.view.View;

import app.viewmodel.jobs.UserUiState;
import com.takusemba.pokeroddscalculator.feature.base.Banner;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Objects;

public final class BannerButtonListener implements View.OnClickListener {
    public final int kind;
    public final Banner banner;
    public final BannerViewHolder holder;

    public BannerButtonListener(final Banner banner, final BannerViewHolder holder, final int kind) {
        this.kind = kind;
        this.banner = banner;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        if (kind == 0) {
            final Banner $banner = this.banner;
            final BannerViewHolder holder = this.holder;
            Intrinsics.checkNotNullParameter($banner, "$banner");
            Intrinsics.checkNotNullParameter(holder, "this$0");
            // The branch goes by ordinal, not by constant, so reordering the step enum changes
            // which action runs.
            final int ordinal = $banner.step.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        holder.userViewModel.markReviewShown();
                        holder.userViewModel.dismissBanner();
                        holder.externalNavigator.sendFeedbackEmail();
                        holder.tracker.trackFeedbackAnswer(true);
                    }
                }
                else {
                    holder.userViewModel.markReviewShown();
                    holder.userViewModel.dismissBanner();
                    holder.externalNavigator.requestReview();
                    holder.tracker.trackReviewAnswer(true);
                }
            }
            else {
                // Writes the state flow directly, building the next state from the current value
                // and Banner.reviewBanner rather than calling a view model method.
                final MutableStateFlow<UserUiState> mutableState = holder.userViewModel.mutableState;
                final UserUiState value = mutableState.getValue();
                final Banner.Companion companion = Banner.Companion;
                // The companion is only null-checked; the banner itself is read from a static
                // field.
                Objects.requireNonNull(companion);
                mutableState.setValue(UserUiState.copy(value, null, null, null, null, null, null, null, Banner.reviewBanner, 127));
                holder.tracker.trackEnjoyAnswer(true);
                // The event name is logged without parameters, alongside the enjoy answer recorded
                // just before.
                holder.tracker.getFirebaseAnalytics().logEvent("name_table_banner_review_shown", null);
            }
        }
        else {
            final Banner $banner2 = this.banner;
            final BannerViewHolder holder2 = this.holder;
            Intrinsics.checkNotNullParameter($banner2, "$banner");
            Intrinsics.checkNotNullParameter(holder2, "this$0");
            final int ordinal2 = $banner2.step.ordinal();
            // On the negative path, steps 1 and 2 only dismiss and record a no; nothing is opened.
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 == 2) {
                        holder2.userViewModel.dismissBanner();
                        holder2.tracker.trackFeedbackAnswer(false);
                    }
                }
                else {
                    holder2.userViewModel.dismissBanner();
                    holder2.tracker.trackReviewAnswer(false);
                }
            }
            else {
                final MutableStateFlow<UserUiState> mutableState2 = holder2.userViewModel.mutableState;
                final UserUiState value2 = mutableState2.getValue();
                final Banner.Companion companion2 = Banner.Companion;
                Objects.requireNonNull(companion2);
                // Same as the positive step-0 case but with Banner.feedbackBanner, so a no to the
                // first question leads to the feedback question.
                mutableState2.setValue(UserUiState.copy(value2, null, null, null, null, null, null, null, Banner.feedbackBanner, 127));
                holder2.tracker.trackEnjoyAnswer(false);
                holder2.tracker.getFirebaseAnalytics().logEvent("name_table_banner_feedback_shown", null);
            }
        }
    }
}

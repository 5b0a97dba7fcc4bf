package app.viewmodel.jobs;

import com.takusemba.pokeroddscalculator.feature.base.AdsViewModel;

import java.util.TimerTask;

/**
 * Timer task that, on each run, starts a new ad load for the view model and stores the resulting
 * job there.
 */
public final class AdsRefreshTask extends TimerTask {
   public final AdsViewModel viewModel;

   @Override
   public void run() {
      AdsViewModel viewModel = this.viewModel;
      // Launches the ad loading coroutine in the view model's scope and keeps its job.
      viewModel.refreshJob = e7.a_2.p(c.a_2.g(viewModel), null, 0, new AdsLoadingContinuation(this.viewModel, null), 3, null);
   }

   public AdsRefreshTask(AdsViewModel viewModel) {
      super();
      this.viewModel = viewModel;
   }
}

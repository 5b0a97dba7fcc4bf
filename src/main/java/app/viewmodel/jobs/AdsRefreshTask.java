/*
 * Runs as a java.util.TimerTask: each time its timer fires, it launches an ad-loading coroutine in
 * the held view model's scope and writes the returned job into the view model's refreshJob field,
 * overwriting the job stored there before.
 */
package app.viewmodel.jobs;

import com.takusemba.pokeroddscalculator.feature.base.AdsViewModel;

import androidx.lifecycle.ViewModelKt;

import java.util.TimerTask;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdsRefreshTask extends TimerTask {
   public final AdsViewModel viewModel;

   @Override
   public void run() {
      AdsViewModel viewModel = this.viewModel;
      // Launches the ad loading coroutine in the view model's scope and keeps its job.
      viewModel.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsLoadingContinuation(this.viewModel));
   }

   /**
    * Keeps the given view model so that every later run targets the same instance.
    */
   public AdsRefreshTask(AdsViewModel viewModel) {
      super();
      this.viewModel = viewModel;
   }
}

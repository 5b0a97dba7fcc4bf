/*
 * Implements ErrorHandler by logging every received Throwable through Timber at error level,
 * whatever its type.
 */
package app.viewmodel.jobs;

import android.content.Context;

import app.poker.AppException;
import timber.log.Timber;

public final class ErrorReporter implements ErrorHandler {
   @Override
   public void handleError(Throwable error) {
      if (error instanceof AppException) {
      }

      Timber.e(error);
   }

   public ErrorReporter(Context context) {
   }
}

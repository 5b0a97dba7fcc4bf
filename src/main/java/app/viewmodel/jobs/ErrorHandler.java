/*
 * Declares a single callback that receives a Throwable to handle.
 */
package app.viewmodel.jobs;

public interface ErrorHandler {
   void handleError(Throwable error);
}

/*
 * Supplies the Application for dependency injection by unwrapping it from the context held in the
 * context module's field a.
 */
package app.ads;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;

import java.util.Objects;

/**
 * Provides the Application taken from the application context module.
 */
public final class ApplicationModule {
  public static Application provideApplication(ApplicationContextModule contextModule) {
    Application application = Contexts.getApplication(contextModule.a);
    // A missing application fails right here with a NullPointerException instead of being injected
    // as null.
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}

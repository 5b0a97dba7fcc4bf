/*
 * Holds a string-keyed map of FirebaseABTesting instances together with the analytics connector
 * provider given at construction. The context parameter is accepted but not stored.
 */
package app.components;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

public class ComponentRegistry {
  public final Map<String, FirebaseABTesting> components = new HashMap<>();
  public final Provider<AnalyticsConnector> analyticsProvider;

  public ComponentRegistry(Context applicationContext, Provider<AnalyticsConnector> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }
}

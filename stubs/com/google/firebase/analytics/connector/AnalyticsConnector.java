// Stand-in for com.google.firebase.analytics.connector.AnalyticsConnector
// (firebase-measurement-connector), which is not served here. The app only names the type.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}

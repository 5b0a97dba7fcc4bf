package app.perflog

import app.flags.FeatureFlags

// The DI graph's names for the feature flags that MainActivity and the fragments read.
typealias PerformanceReporter = FeatureFlags
typealias PerformanceReporterImpl = FeatureFlags

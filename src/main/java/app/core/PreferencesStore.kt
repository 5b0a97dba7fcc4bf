package app.core

import app.viewmodel.jobs.ErrorHandler
import app.viewmodel.jobs.ErrorReporter

// The DI graph's names for the view models' error handler.
typealias PreferencesStore = ErrorHandler
typealias PreferencesStoreImpl = ErrorReporter

package app.core

import app.viewmodel.jobs.DeepLinkNavigator

// The DI graph's name for the navigator that opens the app's deep links.
typealias AppNavigator = DeepLinkNavigator

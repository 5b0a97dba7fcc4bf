package app.ads

import app.poker.ViewBinder

// The DI graph's name for the ad view binder.
typealias AdsFactory = ViewBinder

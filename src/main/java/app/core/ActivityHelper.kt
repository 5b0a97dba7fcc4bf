package app.core

import app.viewmodel.jobs.FeedbackHelper

// The DI graph's name for the helper that shares, reviews and sends feedback from an activity.
typealias ActivityHelper = FeedbackHelper

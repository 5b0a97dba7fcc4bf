package app.plan

import app.datastore.UserPreferences
import app.datastore.UserPreferencesManager

// The DI graph's names for the user preferences store.
typealias PlanStore = UserPreferences
/**
 * Both names lead to the one UserPreferencesManager implementation.
 */
typealias PlanStoreImpl = UserPreferencesManager

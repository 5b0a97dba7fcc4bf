/*
 * Copies the current preferences into a mutable form, applies the transform to the copy and stores
 * the result.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend inline fun DataStore<Preferences>.edit(crossinline transform: suspend MutablePreferences.() -> Unit) =
	updateData { p -> p.toMutablePreferences().apply { transform() } }

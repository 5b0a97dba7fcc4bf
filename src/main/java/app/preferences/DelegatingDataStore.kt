package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class DelegatingDataStore(private val delegate: DataStore<Preferences>) : DataStore<Preferences> by delegate {

	/**
	 * Marks the transform's result frozen before the delegate stores it; the cast requires
	 * transform to return a MutablePreferences.
	 */
	override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
		return delegate.updateData { p ->
			transform(p).also { (it as MutablePreferences).frozen.set(true) }
		}
	}

}

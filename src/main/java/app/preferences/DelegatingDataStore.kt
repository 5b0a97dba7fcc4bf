package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class DelegatingDataStore(private val delegate: DataStore<Preferences>) : DataStore<Preferences> by delegate {

	/**
	 * Hands the delegate a frozen copy of the transform's result.
	 */
	override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
		return delegate.updateData { p ->
			transform(p).toPreferences()
		}
	}

}

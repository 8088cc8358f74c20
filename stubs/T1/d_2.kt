// Stands in for the R8-renamed PreferenceDataStore of androidx.datastore.preferences.core (a DataStore<Preferences> over another).
package T1

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class d_2(delegate: DataStore<Preferences>) : DataStore<Preferences> by delegate

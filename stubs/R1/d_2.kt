// Stands in for the R8-renamed androidx.datastore SharedPreferencesMigration for Preferences.
package R1

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences

class d_2(context: Context, name: String, keys: S1.j_2, shouldRun: Any?) :
    DataMigration<Preferences> by SharedPreferencesMigration(context, name, keys.keys)

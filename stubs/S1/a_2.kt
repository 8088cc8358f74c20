// Stands in for R8's "S1.a_2" (androidx.datastore preferencesDataStore's default migrations): g gives none.
package S1

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

object a_2 {
    @JvmField val g: (Context) -> List<DataMigration<Preferences>> = { emptyList() }
}

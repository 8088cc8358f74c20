// Stands in for the R8-renamed androidx.datastore.preferences.core.PreferencesSerializer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package T1

import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.Preferences

/**
 * Exposes the library's own PreferencesSerializer.
 */
object j_2 {
    @JvmField val a: Serializer<Preferences> = androidx.datastore.preferences.core.PreferencesSerializer
}

// Stands in for the R8-renamed androidx.datastore.preferences.core.PreferencesSerializer.
package T1

object j_2 {
    @JvmField val a = androidx.datastore.preferences.core.PreferencesSerializer
}

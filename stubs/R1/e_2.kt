// Stands in for the R8-renamed holder of the SharedPreferences file name that androidx.datastore migrates from.
package R1

object e_2 {
    @JvmField val a: String = "app_preferences"
}

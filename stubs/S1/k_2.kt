// Stands in for the R8-renamed MIGRATE_ALL_KEYS of androidx.datastore.preferences.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package S1

object k_2 {
    @JvmField val a: Set<String> = androidx.datastore.preferences.MIGRATE_ALL_KEYS
}

/*
 * Supplies DataStore corruption handlers. Each one replaces an unreadable store with an empty
 * StoreData. The tertiary store also has a handler that returns empty Preferences.
 */
package defaults

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import serialization.StoreData

/** A corrupt store starts again empty. */
object PrimaryStoreDefaults {
    val corruptionFallback: (CorruptionException) -> StoreData = { StoreData() }
}

object SecondaryStoreDefaults {
    val corruptionFallback: (CorruptionException) -> StoreData = { StoreData() }
}

object TertiaryStoreDefaults {
    val corruptionFallback: (CorruptionException) -> StoreData = { StoreData() }
    /**
     * For a store typed as Preferences rather than StoreData.
     */
    val preferencesFallback: (CorruptionException) -> Preferences = { emptyPreferences() }
}

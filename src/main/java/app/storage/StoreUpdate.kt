package app.storage

import configuration.ConfigurationSource
import kotlin.coroutines.Continuation

/**
 * An update of the configuration store, chosen by [kind]: 2 reads the Mika configuration again from
 * the backend (SubscriptionRefresh's, before the plans are marked updated).
 */
class StoreUpdate(private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) :
    suspend (ConfigurationSource) -> Unit {
    override suspend fun invoke(source: ConfigurationSource) {
        when (kind) {
            2 -> source.fetchMikaConfiguration()
        }
    }
}

package app.common

import configuration.ConfigurationSource
import configuration.ConfigurationStore
import kotlinx.coroutines.withContext

/** Runs [update] on [store]'s configuration source, on the source's dispatcher. */
suspend fun runUpdate(store: ConfigurationStore, update: suspend (ConfigurationSource) -> Unit) {
    withContext(store.source.dispatcher) { update(store.source) }
}

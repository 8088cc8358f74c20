package app.config

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the configuration from [source] and gives the key the app searches with. */
class ConfigLoader(
    private val source: ConfigSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = source.fetchMikaConfiguration().search.appKey
}

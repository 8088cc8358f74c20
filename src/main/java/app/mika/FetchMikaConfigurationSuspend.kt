package app.mika

import app1001.common.domain.model.mika.MikaConfigurationResponse
import configuration.ConfigurationSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads the Mika configuration from [source]: the body run on the source's dispatcher. */
class FetchMikaConfigurationSuspend(
    private val source: ConfigurationSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> MikaConfigurationResponse {
    override suspend fun invoke(scope: CoroutineScope): MikaConfigurationResponse = source.fetchMikaConfiguration()
}

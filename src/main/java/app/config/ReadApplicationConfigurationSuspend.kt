package app.config

import app1001.common.domain.model.cms.ApplicationConfiguration
import configuration.ConfigurationSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads the application configuration [store] keeps (the last one read from the backend). */
class ReadApplicationConfigurationSuspend(
    private val store: ConfigurationSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ApplicationConfiguration {
    override suspend fun invoke(scope: CoroutineScope): ApplicationConfiguration = store.getAppConfiguration()
}

/*
 * Builds a service dependency on demand from the container's current config, choosing it by a
 * fixed case index; each call constructs a new value.
 */
package app.media

import app.account.session.EmptyStringSupplier
import app.config.ConfigLoader
import app.config.ConfigSource
import app.coroutine.ContinueWatchingService
import app.player.ServiceConfig
import app.search.SearchApi
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

// Builds the value selected by caseIndex: player config, search app key, search API or the Mika service.
internal class ServiceLambda(private val container: MainThreadTask, private val caseIndex: Int) : () -> Any?
{
    override fun invoke(): Any?
    {
        // Any index other than 0, 1 or 2, negatives included, builds the continue-watching
        // service.
        when (caseIndex)
        {
            // Each field comes from its own appConfig.current() call, and the session key from the
            // container's dispatchers.
            0 -> return ServiceConfig(
                endpointURL = container.appConfig.current().video.player.endpointURL,
                accountId = container.appConfig.current().video.player.accountId,
                policyKey = container.appConfig.current().video.player.policyKey,
                sessionKey = container.dispatchers.sessionId(),
            )
            1 -> return container.appConfig.current().search.appKey
            // The key provider is this lambda with index 1, so it returns the search app key when
            // called; runBlocking stalls the calling thread until the config loader yields appKey.
            2 -> return SearchApi(
                    endpointURL = container.appConfig.current().search.endpointUrl,
                    sessionKeyProvider = ServiceLambda(container, 1),
                    transport = container.networkClient,
                    appKey = runBlocking(EmptyCoroutineContext, ConfigLoader(container.configLoader.source as ConfigSource, null)),
                )
            else -> return ContinueWatchingService(
                    "https://api-gateway.example/",
                    EmptyStringSupplier.DEFAULT,
                    container.dispatchers.endpoints,
                    container.networkClient,
                )
        }
    }
}

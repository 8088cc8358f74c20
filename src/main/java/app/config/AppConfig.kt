package app.config

import app.account.session.AppConfigResponse
import configuration.ConfigurationSource
import kotlinx.coroutines.runBlocking

/** The account side of the application configuration, read through [source]. */
class AppConfig(private val source: ConfigurationSource) : config.AppConfig {
    /** The Mika configuration as last fetched. */
    override fun config() = source.getConfiguration()

    /** The application configuration as the account calls need it; the configuration carries no push token. */
    suspend fun fetchAppConfig(): AppConfigResponse =
        AppConfigResponse(fcmToken = null, continueWatchingBaseUrl = source.fetchAppConfiguration().continueWatchingBaseUrl)

    /** The configuration read at once, blocking the caller until it is there. */
    fun runBlockingConfig(): AppConfigResponse = runBlocking { fetchAppConfig() }
}

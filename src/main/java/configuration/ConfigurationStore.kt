package configuration

import app.config.ConfigSource
import app.coroutine.ApiGatewayService
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.mika.MikaConfigurationResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The configuration the backend gives the app (Mika configuration, dictionary, app
 * configuration, status), read on [dispatcher]. The Mika configuration is read once and kept; the
 * last application configuration read is kept for readers that cannot wait.
 */
class ConfigurationSource(
    private val service: ApiGatewayService,
    val dispatcher: CoroutineDispatcher,
    /** The version name of the running app, which the configuration's minimum versions are checked against. */
    val appVersion: String,
) : ConfigSource {
    private val configuration = MutableStateFlow(MikaConfigurationResponse())

    /** The last Mika configuration read, the defaults before the first; each read publishes anew. */
    val configurationFlow: StateFlow<MikaConfigurationResponse> = configuration.asStateFlow()

    fun getConfiguration(): MikaConfigurationResponse = configuration.value

    @Volatile
    private var appConfiguration = ApplicationConfiguration()

    /** The last application configuration read, the defaults before the first. */
    fun getAppConfiguration(): ApplicationConfiguration = appConfiguration

    @Volatile
    private var fetched = false

    /** The Mika configuration: read from the backend until one read succeeds, then the one kept. */
    override suspend fun fetchMikaConfiguration(): MikaConfigurationResponse = if (fetched) configuration.value else withContext(dispatcher) {
        service.fetchMikaConfiguration().also { configuration.value = it; fetched = true }
    }

    suspend fun fetchDictionary(locale: String): Map<String, String> = withContext(dispatcher) {
        service.fetchDictionary(locale)
    }

    suspend fun fetchAppConfiguration(): ApplicationConfiguration = withContext(dispatcher) {
        service.fetchAppConfiguration().also { appConfiguration = it }
    }

    private val status = MutableStateFlow(ApplicationStatus.ACTIVE)

    /** The last application status read, ACTIVE before the first. */
    val statusFlow: StateFlow<ApplicationStatus> = status.asStateFlow()

    suspend fun fetchApplicationStatus(): ApplicationStatus = withContext(dispatcher) {
        service.fetchApplicationStatus().also { status.value = it }
    }
}

/** Holds the configuration source the screens read through. */
class ConfigurationStore(val source: ConfigurationSource) {
    /** The Mika configuration as it is read, starting with the last one. */
    val mikaConfiguration: StateFlow<MikaConfigurationResponse> get() = source.configurationFlow

    val configuration: Flow<MikaConfigurationResponse> get() = mikaConfiguration

    /** Whether the backend serves the app: not while the application status says maintenance or not available. */
    val isServiceAvailable: Flow<Boolean>
        get() = source.statusFlow.map { it != ApplicationStatus.MAINTENANCE && it != ApplicationStatus.NOT_AVAILABLE }.distinctUntilChanged()

    /** The configuration's ad settings (ad tag and fallback cue points), each change once. */
    val adSettings: Flow<Pair<String, String>>
        get() = mikaConfiguration.map { it.googleImaCustomVast to it.cuePointsFallback }.distinctUntilChanged()
}

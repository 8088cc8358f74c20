package app.continuation

import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.mika.MikaConfigurationResponse
import configuration.ConfigurationStore

/**
 * The configuration calls of the start, over the configuration store. The dictionary is read in
 * the language [localeCode] gives.
 */
class ConfigurationProvider(val store: ConfigurationStore, private val localeCode: () -> String = { "en" }) : config.AppConfig {
    val appVersion: String get() = store.source.appVersion

    suspend fun fetchConfigurations(): MikaConfigurationResponse = store.source.fetchMikaConfiguration()

    /** The Mika configuration last read, the defaults before the first read. */
    fun getConfiguration(): MikaConfigurationResponse = store.source.getConfiguration()

    fun currentConfig(): MikaConfigurationResponse = getConfiguration()

    override fun config(): MikaConfigurationResponse = getConfiguration()

    suspend fun fetchDictionary(): Map<String, String> = store.source.fetchDictionary(localeCode())

    suspend fun fetchAppConfiguration(): ApplicationConfiguration = store.source.fetchAppConfiguration()

    suspend fun fetchApplicationStatus(): ApplicationStatus = store.source.fetchApplicationStatus()
}

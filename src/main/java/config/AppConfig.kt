package config

import app1001.common.domain.model.mika.MikaConfigurationResponse

/**
 * The app's configuration from the CMS, as last fetched.
 */
interface AppConfig {
    fun config(): MikaConfigurationResponse
}

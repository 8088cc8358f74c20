package app.config

import app1001.common.domain.model.mika.MikaConfigurationResponse

/** Where a component reads its configuration from. */
interface ConfigSource {
    /** The configuration as the backend gives it (a source may keep the one it has read). */
    suspend fun fetchMikaConfiguration(): MikaConfigurationResponse
}

package app.config

import configuration.ConfigurationSource

/** The configuration the app keeps on the device, read from [localSource]. */
class ConfigurationRepository(val localSource: LocalConfigurationSource)

/** The configuration as the device last read it: [store] keeps the last application configuration. */
class LocalConfigurationSource(val store: ConfigurationSource)

package app.config

/** Where a component reads its configuration from. */
interface ConfigSource

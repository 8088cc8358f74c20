package config

/** Supplies the source configurations. */
interface ConfigProvider

package config

/** Matches configurations to assets. */
interface ConfigMatcher

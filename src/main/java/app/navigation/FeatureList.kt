package app.navigation

/** The entries of a feature (tabs, content pages), in configuration order. */
class FeatureList<T>(private val items: List<T>) : List<T> by items

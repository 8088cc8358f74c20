package app.feature

/** Names the features that its provider supports. */
interface FeatureSource {
    fun getSupportedFeatures(): Array<String>
}

// Stands in for a readiness query (isReady) that R8 merged among FeatureHook's interfaces (unidentified).
package app.monitor

interface ReadinessCheck {
    fun isReady(): Boolean
}

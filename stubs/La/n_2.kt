// Stands in for the Facebook SDK's FeatureManager.Callback (b: the feature is enabled or not) under its R8 name.
package La

interface n_2 {
    fun b(enabled: Boolean)
}

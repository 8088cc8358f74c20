package app.features

import app.lifecycle.Disposable

/** The player's optional features. */
interface FeatureApi

/** The features the player offers by default; disposing ends them. */
class DefaultFeatureApi : FeatureApi, Disposable {
    override fun dispose() {}
}

// Stands in for an SDK feature's on-switch that R8 merged into FeatureHook (unidentified).
package toggles

import java.util.concurrent.atomic.AtomicBoolean

object FeatureToggle {
    @JvmField val enabled = AtomicBoolean(false)
}

/*
 * Groups the constant defaults for the player view's scaling mode, surface type and quality
 * constraint, next to two UI variant objects. Both comparison flags evaluate the same expression,
 * so they always hold equal values.
 */
package app.player.view

import app.bitmovin.config.FocusableUiVariant
import app.bitmovin.config.PlayerMaxVideoQualityConstraint
import app.bitmovin.config.ScalingMode
import app.bitmovin.config.DefaultUiVariant
import app.bitmovin.config.SurfaceType

internal abstract class PlayerViewDefaults {
    companion object {
        const val defaultValue = 0
        val defaultSetSelectionCommand = DefaultUiVariant
        val defaultEditCommand = FocusableUiVariant
        val defaultEditCommandCompare = defaultSetSelectionCommand == defaultEditCommand
        val defaultEditCommandReversed = defaultSetSelectionCommand == defaultEditCommand
        val defaultScalingMode = ScalingMode.Fit
        val defaultSurfaceType = SurfaceType.SurfaceView
        val defaultQualityConstraint = PlayerMaxVideoQualityConstraint.None
    }
}

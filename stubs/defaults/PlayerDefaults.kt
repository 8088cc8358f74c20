// Stands in for media3's default track selection parameters (TrackSelectionParameters.DEFAULT) under the name the app's code gives them.
package defaults

import androidx.media3.common.TrackSelectionParameters

object PlayerDefaults {
    @JvmField val trackSelection: TrackSelectionParameters = TrackSelectionParameters.DEFAULT
}

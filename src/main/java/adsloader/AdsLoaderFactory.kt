package adsloader

import android.content.Context
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.playback.TrackSelectionListener

/**
 * The player's track selector: media3's default selector, started with [parameters]; the
 * analytics collector is kept for the services that report selections.
 */
class AdsLoaderFactory(
    parameters: DefaultTrackSelector.Parameters,
    val analyticsCollector: Any?,
    context: Context,
) : DefaultTrackSelector(context, parameters, AdaptiveTrackSelection.Factory()) {
    /** Hears the selections; a session sets it. */
    @JvmField var selectionListener: TrackSelectionListener? = null

    /** The codecs to prefer, per source id, in order. */
    var audioCodecPriorities: MutableMap<String, List<String>> = LinkedHashMap()
    var videoCodecPriorities: MutableMap<String, List<String>> = LinkedHashMap()

    /** The id of the source that plays now, read on each call. */
    var activeSourceIdProvider: () -> String? = { null }
}

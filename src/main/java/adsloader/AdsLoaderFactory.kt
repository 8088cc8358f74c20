package adsloader

import android.content.Context
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * The player's track selector: media3's default selector, started with [parameters]; the
 * analytics collector is kept for the services that report selections.
 */
class AdsLoaderFactory(
    parameters: DefaultTrackSelector.Parameters,
    val analyticsCollector: Any?,
    context: Context,
) : DefaultTrackSelector(context, parameters, AdaptiveTrackSelection.Factory())

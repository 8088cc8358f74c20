package app.render

import android.view.View

/**
 * Pairs a view with an optional parent descriptor as a SessionEvent.
 */
class ViewEvent(
    val view: View,
    val parent: AudioTrackSurrogateDescriptors?,
) : SessionEvent

package app.analytics

import androidx.compose.runtime.Composer
import app.base.TrackScreenView
import lowered.composeIn

/** Reports a screen as viewed while it is shown (see [TrackScreenView]). */
object ScreenTracker {
    fun trackScreen(screenName: String, screenClass: String, composer: Composer, changed: Int) =
        composeIn(composer, changed) { TrackScreenView(screenName, screenClass) }
}

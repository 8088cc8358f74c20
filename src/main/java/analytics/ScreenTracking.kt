package analytics

import androidx.compose.runtime.Composer
import app.base.TrackScreenView
import lowered.composeIn

/** Reports a screen's view once it is shown ([TrackScreenView]), from code that holds a composer. */
object ScreenTracking {
    fun trackScreen(screenName: String, screenClass: String, composer: Composer, changed: Int) =
        composeIn(composer, changed) { TrackScreenView(screenName, screenClass) }
}

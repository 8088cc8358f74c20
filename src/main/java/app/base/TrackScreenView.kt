package app.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.common.getAnalyticsTracker

/** Reports the screen [screenName] (of class [screenClass]) as viewed, once each time it enters the composition. */
@Composable
fun TrackScreenView(screenName: String, screenClass: String) {
    LaunchedEffect(screenName, screenClass) {
        getAnalyticsTracker().track { event ->
            event.name = "screen_view"
            event.put("screen_name", screenName)
            event.put("screen_class", screenClass)
        }
    }
}

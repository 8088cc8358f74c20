package app.analytics

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.base.TrackScreenView
import lowered.composeIn

/** Reports the screen [screenName] of [screenClass] as viewed: app.base's TrackScreenView in the form compiled screens call it. */
@Suppress("FunctionName")
fun TrackScreen(screenName: String, screenClass: String, composer: Composer, changed: Int) =
    composeIn(composer, changed) { TrackScreenView(screenName, screenClass) }

/** [modifier] with the test tag [tag]. */
fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

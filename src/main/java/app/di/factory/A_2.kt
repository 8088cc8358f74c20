package app.di.factory

import android.content.Intent
import app.main.PlaybackEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import mobile.app.Mobile1001Activity

/**
 * Collects the main view model's one-off events while the activity's UI is shown: an Intent is
 * started; the others go to the collector's kind 27, which plays a media asked for (PlayMedia).
 */
class A_2(
    private val activity: Mobile1001Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playback = PlaybackEventCollector(activity, 27)
        activity.getViewModel().events.collect { event ->
            if (event is Intent) activity.startActivity(event) else playback.emit(event)
        }
    }
}

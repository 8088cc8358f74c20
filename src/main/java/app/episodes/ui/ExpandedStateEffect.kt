package app.episodes.ui

import androidx.compose.runtime.MutableState
import app.ui.common.getAnalyticsTracker
import kotlinx.coroutines.CoroutineScope

/** The season picker's effect, run each time its menu opens or closes: an opened menu is tracked as a season change. */
class ExpandedStateEffect(private val expanded: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (expanded.value) getAnalyticsTracker().track(seasonChange)
    }
}

package app.di.factory

import androidx.compose.runtime.MutableState
import app1001.common.feature.MainActivityEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Once the activity's UI is first composed, tells the view model it is ready and sets the ready flag. */
class F_2(
    private val processEvent: (Any?) -> Any?,
    private val flagState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (flagState.value != true) {
            processEvent(MainActivityEvent.ContentReady)
            flagState.value = true
        }
    }
}

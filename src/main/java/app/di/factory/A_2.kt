package app.di.factory

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import mobile.app.Mobile1001Activity

/** Collects the main view model's one-off events while the activity's UI is shown: an Intent is started. */
class A_2(
    private val activity: Mobile1001Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().events.collect { event ->
            if (event is Intent) activity.startActivity(event)
        }
    }
}

package app.di.factory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import mobile.app.Mobile1001Activity

/**
 * Runs once the UI is ready ([flagState]), again after each change of language: a launch or new
 * intent that carries a link is routed through the graph's deep links once the graph is set, then
 * cleared.
 */
class H_2(
    private val navController: NavHostController,
    private val activity: Mobile1001Activity,
    @Suppress("UNUSED_PARAMETER") processEvent: (Any?) -> Any?,
    private val flagState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") localizationState: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (flagState.value != true) return
        activity.pendingIntent.filterNotNull().collect { intent ->
            if (intent.data != null) {
                // The graph is set once the main scaffold composes (after the splash): the link waits for it.
                navController.currentBackStackEntryFlow.first()
                navController.handleDeepLink(intent)
            }
            activity.pendingIntent.value = null
        }
    }
}

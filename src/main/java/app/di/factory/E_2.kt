/*
 * Holds everything the activity's root content reads: its states, navigation controller, event
 * callback and the activity. As a (Composer, Int) function, it composes RootContent with itself as
 * the argument. RootContent reads activity, flagState, dialogState, navController and processEvent
 * from it.
 */
package app.di.factory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import mobile.app.Mobile1001Activity

/** The activity's root content, inside AppTheme: the main scaffold and its dialogs, or the startup error screen. */
class E_2(
    val localizationState: State<*>,
    val navController: NavHostController,
    val processEvent: (Any?) -> Any?,
    val messageState: State<*>,
    val activity: Mobile1001Activity,
    val activityState: State<*>,
    val flagState: MutableState<Any?>,
    val sessionState: State<*>,
    val dialogState: State<*>,
    val userState: State<*>,
    val uiState: State<*>,
    val networkState: State<*>,
    val castState: State<*>,
    val playerState: State<*>,
) : (Composer, Int) -> Unit {
    /**
     * The composable lambda is cast to its (Composer, Int) function type, so the composer and
     * change flags handed to invoke reach RootContent directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { RootContent(this) }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

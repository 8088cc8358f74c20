package we

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import mobile.app.Mobile1001Activity
import navigation.NavigationState

/**
 * Effect of a new navigation destination asked for by the main view model: a web address opens
 * outside the app; a route of the graph is left to the navigator of the main screen.
 */
class w_2(
    private val activity: Mobile1001Activity,
    private val navigationState: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val destination = (navigationState.value as NavigationState).destination ?: return
        if (destination.startsWith("http://") || destination.startsWith("https://")) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(destination)))
        }
    }
}

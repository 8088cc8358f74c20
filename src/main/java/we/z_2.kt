package we

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import mobile.app.Mobile1001Activity

/**
 * Collects the deep links that the main view model receives and puts each in the activity's
 * pending intent, from which the main screen routes it.
 */
class z_2(
    private val activity: Mobile1001Activity,
    private val dialogState: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().deepLinks.collect { link ->
            if (link != null) activity.pendingIntent.value = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }
    }
}

package coroutines

import app.ui.touch.AdEventCallbacks
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine scope of the player, with the dispatchers it was made with.
 */
interface ScopeProvider : CoroutineScope {
    val dispatchers: AdEventCallbacks
}

package coroutines

import app.ui.touch.AdEventCallbacks
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine scope of the player, with the dispatchers it was made with.
 */
interface ScopeProvider : CoroutineScope {
    val dispatchers: AdEventCallbacks

    /** Where this scope's dispatchers come from: the scope itself. */
    val dispatcherProvider: ScopeProvider get() = this

    /** A scope of its own inside this one, named [name] when given. */
    fun createScope(name: String? = null): CoroutineScope = createScope(this, name)
}

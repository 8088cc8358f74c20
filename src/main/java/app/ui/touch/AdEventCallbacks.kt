package app.ui.touch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * One class for several small jobs, picked by [kind]. Kind 17 hands out the dispatchers of a
 * player scope: the player runs on the main thread, as the media player it drives requires.
 */
class AdEventCallbacks(val target: Any?, val kind: Int) {
    constructor(kind: Int) : this(null, kind)

    /** The dispatcher the scope runs its work on. */
    val delegate: CoroutineDispatcher
        get() = Dispatchers.Main

    /** The dispatcher the root scope is made with; the same as [delegate]. */
    val context: CoroutineDispatcher
        get() = delegate

    /** The main-thread dispatcher; the same as [delegate]. */
    val main: CoroutineDispatcher
        get() = delegate
}

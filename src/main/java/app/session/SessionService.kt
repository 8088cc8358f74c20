package app.session

import app.lifecycle.Disposable
import kotlinx.coroutines.CoroutineScope

/** The player's session with its backend, started in its own scope. */
interface SessionService : Disposable {
    val scope: CoroutineScope

    suspend fun start()
}

package app.player2

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** Makes the coroutine dispatchers that run on the media player's threads. */
class DispatcherFactory {
    fun createDispatcher(looper: Looper, name: String): CoroutineDispatcher = Handler(looper).asCoroutineDispatcher(name)
}

package app.bridge

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Passes messages (cast state changes) from the screens on to whoever listens. */
class MiddlewareBridge {
    private val messages = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 16)
    val flow = messages.asSharedFlow()

    suspend fun send(message: Any) = messages.emit(message)
}

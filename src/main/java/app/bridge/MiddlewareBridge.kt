package app.bridge

import app.compat.ValueHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Passes messages (cast state changes) from the screens on to whoever listens; [source] is the middleware's values it was built over, if any. */
class MiddlewareBridge(val source: ValueHolder? = null) {
    private val messages = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 16)
    val flow = messages.asSharedFlow()

    suspend fun send(message: Any) = messages.emit(message)
}

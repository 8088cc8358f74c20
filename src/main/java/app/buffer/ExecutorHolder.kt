package app.buffer

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** What the player's background work would run on; the player's services hold it and pass it on. */
class ExecutorHolder {
    /** A dispatcher that runs on the thread of [looper], named [name]. */
    fun createDispatcher(looper: Looper, name: String): CoroutineDispatcher = Handler(looper).asCoroutineDispatcher(name)
}

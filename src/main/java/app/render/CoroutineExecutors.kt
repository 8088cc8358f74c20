package app.render

import coroutine.CoroutineLauncher
import coroutine.CoroutineScope
import coroutine.ExecutorDispatcher
import java.util.concurrent.Executors

/**
 * Manages the coroutine scope and its single-thread dispatchers.
 * Launched tasks run on the secondary dispatcher.
 */
internal class CoroutineExecutors {
    val scope = CoroutineLauncher.createScope(CoroutineLauncher.defaultContext())
    /**
     * Each dispatcher owns one thread, so work submitted to it runs in submission order.
     */
    val primaryDispatcher = ExecutorDispatcher(Executors.newSingleThreadExecutor())
    val secondaryDispatcher = ExecutorDispatcher(Executors.newSingleThreadExecutor())
    private val executor = ExecutorDispatcher(Executors.newSingleThreadExecutor())

    fun launch(function: suspend CoroutineScope.() -> Unit) {
        // All launched blocks share the secondary thread; they can still interleave at suspension
        // points.
        CoroutineLauncher.launch(scope, secondaryDispatcher, null, LaunchBlock(function, null, 1), 2)
    }
}

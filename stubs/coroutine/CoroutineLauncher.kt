// Stands in for kotlinx.coroutines' builders (launch, delay, scope) under the name the session replay code uses.
package coroutine

import app.render.LaunchBlock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object CoroutineLauncher {
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    fun defaultContext(): CoroutineContext = SupervisorJob() + Dispatchers.Default

    fun createScope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** launch with a context, a start (null: default) and the block; mask is the R8 default-argument mask. */
    fun launch(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?, block: LaunchBlock, mask: Int): Job =
        scope.launch(context, start ?: CoroutineStart.DEFAULT) { block.function(this) }
}

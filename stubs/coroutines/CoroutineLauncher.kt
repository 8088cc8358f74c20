// Stands in for kotlinx.coroutines' launch under the invented name "coroutines.CoroutineLauncher", in its lowered form (context, start, block, default mask).
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

object CoroutineLauncher {
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): LaunchedJob =
        LaunchedJob(ce.J_2.D(scope, context, start, block, mask))
}

/** The launched [job]; invokeOnCompletion takes the decompiled completion handlers, which return Any?. */
class LaunchedJob(@JvmField val job: Job) {
    fun invokeOnCompletion(handler: (Throwable?) -> Any?): DisposableHandle = job.invokeOnCompletion { handler(it) }
}

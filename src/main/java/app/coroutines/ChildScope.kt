package app.coroutines

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A scope inside [parent]: cancelling the parent cancels it, cancelling it leaves the parent
 * running, and a failing child does not cancel its siblings.
 */
fun createChildScope(parent: CoroutineScope, name: String?): CoroutineScope =
    CoroutineScope(
        parent.coroutineContext + SupervisorJob(parent.coroutineContext[Job]) +
            (name?.let(::CoroutineName) ?: EmptyCoroutineContext)
    )

package app.coroutines.scope

import app.scope.AppCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlin.coroutines.ContinuationInterceptor

/**
 * A scope inside [parent], on the parent's dispatcher and under [name] (the parent's name when
 * null): cancelling the parent cancels it, cancelling it leaves the parent running.
 */
fun createChildScope(parent: AppCoroutineScope, name: String?): AppCoroutineScope =
    AppCoroutineScope(
        name ?: parent.coroutineContext[CoroutineName]?.name ?: "",
        parent.coroutineContext[Job],
        parent.dispatchers,
        parent.coroutineContext[ContinuationInterceptor] as CoroutineDispatcher,
    )

package app.cast

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start's coroutine that keeps the activity's cast state up to date.
 */
class CoroutineBlock(private val holder: CastDelegate, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = holder.observe()
}

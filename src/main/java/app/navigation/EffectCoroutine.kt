package app.navigation

import app.navigation2.EffectAction
import kotlinx.coroutines.CoroutineScope

/** The effect a destination starts when shown: runs [action] once. */
class EffectCoroutine(
    @JvmField val action: EffectAction,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}

/*
 * Builds one fixed coroutine context at construction from the given name, the dispatcher, a
 * ScopeName element that carries the same name, and exceptionHandler wrapped in L0_2.
 */
package app.scope

import kotlinx.coroutines.Job
import ce.L0_2
import app.ui.touch.AdEventCallbacks
import coroutines.ScopeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlin.coroutines.CoroutineContext

class AppCoroutineScope(
    name: String,
    exceptionHandler: Job?,
    override val dispatchers: AdEventCallbacks,
    dispatcher: CoroutineDispatcher,
) : ScopeProvider {

    override val coroutineContext: CoroutineContext = run {

        val scopeName = ScopeName(name = name)

        CoroutineName(name)
            .plus(dispatcher)
            .plus(scopeName)
            .plus(L0_2(exceptionHandler))
    }
}

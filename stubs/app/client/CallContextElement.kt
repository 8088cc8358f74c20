// Stands in for Ktor's call-context element and the name its engines give a call's coroutine (io.ktor.client.engine).
package app.client

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName

/** Ktor's element that carries [callContext] for its engines (KtorCallContextElement). */
@Suppress("FunctionName")
fun CallContextElement(callContext: CoroutineContext): CoroutineContext.Element = CallContextElements.of(callContext)

/** The name of a call's coroutine, as Ktor's engines name it. */
val callCoroutineName = CoroutineName("call-context")

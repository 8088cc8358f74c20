package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The player's outermost scope: every player service's scope ends with it. */
class RootCoroutineScope(context: CoroutineContext = Dispatchers.Main) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + context
}

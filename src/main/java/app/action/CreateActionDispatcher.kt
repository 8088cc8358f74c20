package app.action

import app.actions.ActionDispatcher
import app1001.common.domain.model.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A dispatcher that hands each action to [handler] in a coroutine of [scope]. */
fun createActionDispatcher(scope: CoroutineScope, handler: (Action) -> Unit): ActionDispatcher =
    { action -> scope.launch { handler(action) } }

package app.ui.actions

import app.ui.ActionHandlerCallback
import app1001.common.domain.model.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The screen's action callback: each [Action] is handed to [handler] on [scope], so a click returns at once. */
fun createActionHandler(scope: CoroutineScope, handler: (Action) -> Unit): ActionHandlerCallback =
    { action -> scope.launch { handler(action) } }

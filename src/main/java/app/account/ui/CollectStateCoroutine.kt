package app.account.ui

import kotlinx.coroutines.CoroutineScope

/** Effect body that suspends until the given sheet is shown. */
fun collectStateCoroutine(state: sheet.ScaffoldState): suspend CoroutineScope.() -> Unit = {
    state.show()
}

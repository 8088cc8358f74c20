package app.account.ui

import kotlinx.coroutines.CoroutineScope

/** Effect body that suspends on the given state's `e()` call. */
fun collectStateCoroutine(state: S.t0_2): suspend CoroutineScope.() -> Unit = {
    state.e()
}

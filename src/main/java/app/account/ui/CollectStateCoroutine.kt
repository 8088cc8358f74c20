package app.account.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Effect body that suspends until the given sheet is shown. */
fun collectStateCoroutine(state: SheetState): suspend CoroutineScope.() -> Unit = {
    state.show()
}

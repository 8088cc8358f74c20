// Stands in for material3 SheetState's calls in the forms the decompiled sheet lambdas use (isVisible(), show and hide given their continuation).
package sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.isVisible(): Boolean = isVisible

/** show(), resumed through [continuation]: the suspension marker, or Unit once shown. */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.show(continuation: Continuation<Any?>): Any? =
    (suspend { show() }).startCoroutineUninterceptedOrReturn(continuation)

/** hide(), resumed through [continuation]: the suspension marker, or Unit once hidden. */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.hide(continuation: Continuation<Any?>): Any? =
    (suspend { hide() }).startCoroutineUninterceptedOrReturn(continuation)

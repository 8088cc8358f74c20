// Stands in for material3 ModalBottomSheet's dismissal pieces under invented "sheet" names: the sheet's swipe state with its confirmValueChange, and the hide and settle coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterial3Api::class)

package sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The sheet's swipe state: confirmValueChange says whether the sheet may move to a value. */
class SwipeState(@JvmField val confirmValueChange: (SheetValue) -> Boolean)

val SheetState.swipeState: SwipeState
    get() = SwipeState(anchoredDraggableState.confirmValueChange)

/** Hides the sheet (the coroutine a dismissal launches); the completion is the launcher's. */
class KeyboardVisibilityEffect(private val state: SheetState, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.hide()
    }
}

/** Settles the sheet after a fling at [velocity] (the coroutine a drag's end launches). */
class LaunchedAnimationEffect(private val state: SheetState, private val velocity: Float, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.settle(velocity)
    }
}

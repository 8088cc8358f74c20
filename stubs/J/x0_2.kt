// Stands in for R8's "J.x0_2" (a hover pointer handler, foundation): on the pointer's enter it emits a HoverInteraction.Enter (kept in the state) and reports true, on exit the matching Exit and false.
package J

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loops over pointer events without end: an Enter, if none is held, stores and emits a new
 * HoverInteraction.Enter and passes true to onHover; an Exit clears it, emits its Exit and passes
 * false.
 */
class x0_2(
    private val scope: CoroutineScope,
    private val hover: MutableState<Any?>,
    private val source: Any?,
    private val onHover: State<*>,
    completion: Any?,
) : suspend (PointerInputScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: PointerInputScope) {
        val interactions = source as? MutableInteractionSource
        input.awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent()
                when (event.type) {
                    PointerEventType.Enter -> if (hover.value == null) {
                        val enter = HoverInteraction.Enter()
                        hover.value = enter
                        scope.launch { interactions?.emit(enter) }
                        (onHover.value as? (Boolean) -> Any?)?.invoke(true)
                    }
                    PointerEventType.Exit -> (hover.value as? HoverInteraction.Enter)?.let { enter ->
                        hover.value = null
                        scope.launch { interactions?.emit(HoverInteraction.Exit(enter)) }
                        (onHover.value as? (Boolean) -> Any?)?.invoke(false)
                    }
                }
            }
        }
    }
}

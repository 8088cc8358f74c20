/*
 * Wraps a one-argument callback, and branch picks whether the argument is stored in state,
 * forwarded to next, or both. Branch 1 caches a text layout that branch 2 later reads to turn a
 * tap position into a character offset. Every branch returns Unit.
 */
package app.ui.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda

class ForwardingLambda(
    val next: (Any?) -> Any?,
    val state: MutableState<Any?>,
    val branch: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Same as the primary constructor with state and next swapped.
     */
    constructor(
        state: MutableState<Any?>,
        next: (Any?) -> Any?,
        branch: Int,
    ) : this(next, state, branch)

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            // Downloaded items only set state to true and are not forwarded; every other status
            // goes to next.
            0 -> {
                val downloadItem = (p1 as CatalogItem)
                if (downloadItem.status == DownloadStatus.DOWNLOADED)
                    state.value = true
                else
                    next(downloadItem)
            }
            1 -> {
                // The layout is cached before forwarding so a later position lookup can use it.
                p1 as TextLayoutResult
                state.value = p1
                next(p1)
            }
            // Nothing is forwarded until a layout has been cached in state.
            2 -> (p1 as Offset).let { position ->
                (state.value as TextLayoutResult?)?.multiParagraph?.getOffsetForPosition(position)?.let {
                    next(it)
                }
            }
            else -> {
                // Here next runs before the state update, the reverse of the order in branch 1.
                next(p1)
                state.value = p1
            }
        }
        return Unit
    }

}

package calendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.epg.programlist.ProgramListViewState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The guide's scroll effect, run each time the view state's starting program changes: scrolls
 * [listState] to that program, if there is one (-1 for none). [continuation] is the block's own,
 * unused here.
 */
class ScrollEffect(
    private val viewState: State<*>,
    private val listState: LazyListState,
    @Suppress("unused") private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val start = (viewState.value as ProgramListViewState).startingProgramIndex
        if (start >= 0) listState.scrollToItem(start)
    }
}

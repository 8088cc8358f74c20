package app.ui.programs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState
import hls.ProgramPager
import java.time.LocalDate

/**
 * Displays the program pager for the given dates.
 *
 * @param pagerState The [PagerState] for controlling and observing the pager's state.
 * @param items The dates shown by the pager.
 * @param modifier The [Modifier] to be applied to the pager.
 * @param onDateChange Callback passed on to the pager.
 */
@Composable
fun PagerContent(
    pagerState: PagerState,
    items: List<LocalDate>,
    modifier: Modifier,
    onDateChange: () -> Unit,
) {
    // Thin pass-through to ProgramPager. onDateChange takes no arguments, so the selected date is
    // not handed to it.
    ProgramPager(
        pagerState, items, modifier, onDateChange
    )
}

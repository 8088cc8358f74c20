package O

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A channel tab's click: tells [onTabSelected], then moves the pager [pagerState] to the tab's page [index] in [scope]. */
class X0_2(
    @JvmField val index: Int,
    @JvmField val pagerState: PagerState,
    @JvmField val onTabSelected: Function0<Any?>,
    @JvmField val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        onTabSelected()
        scope.launch { pagerState.animateScrollToPage(index) }
    }
}

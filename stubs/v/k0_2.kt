// Stands in for R8's "v.k0_2" (merged index lambdas); kind 10 scrolls a pager to the page of the index, in the scope given.
package v

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class k0_2(@JvmField val kind: Int, @JvmField val scope: CoroutineScope, @JvmField val pagerState: PagerState) : (Int) -> Unit {
    override fun invoke(index: Int) {
        scope.launch { pagerState.animateScrollToPage(index) }
    }
}

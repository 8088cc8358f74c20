/*
 * Ends a refresh: it disables the refresh trigger first, then clears isRefreshing in page state.
 */
package app.page

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RefreshStateLambda(
    private val viewModel: PageViewModel,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.refreshTrigger.setEnabled(false)

        viewModel.state.update {
            it.copy(isRefreshing = false)
        }
    }
}

package app.page

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the page's pull-to-refresh may start a refresh; it is disabled while a refresh finishes. */
class PullRefreshTrigger {
    val isEnabled = MutableStateFlow(true)

    fun setEnabled(enabled: Boolean) {
        isEnabled.value = enabled
    }
}

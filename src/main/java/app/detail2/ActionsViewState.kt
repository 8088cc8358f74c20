package app.detail2

import app1001.common.domain.model.Action

/**
 * The actions list may be empty; EMPTY holds no options.
 */
data class ActionsViewState(
    val actions: List<Action>
) {
    companion object {
        // Represents an empty state, used as an initial value
        val EMPTY = ActionsViewState(actions = emptyList())
    }
}

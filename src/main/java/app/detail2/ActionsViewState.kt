package app.detail2

/**
 * The actions list may be empty; EMPTY holds no options.
 */
data class ActionsViewState(
    val actions: List<UiOption>
) {
    companion object {
        // Represents an empty state, used as an initial value
        val EMPTY = ActionsViewState(actions = emptyList())
    }
}

package ads

import schedule.isFinalState

/**
 * Tells the states a caller waits for: with kind 2, the item loaded or came to an end.
 */
class AdItemPredicate(private val kind: Int) : (AdItemState) -> Boolean {
    override fun invoke(state: AdItemState): Boolean = when (kind) {
        2 -> state == AdItemState.LOADED || isFinalState(state)
        else -> isFinalState(state)
    }
}

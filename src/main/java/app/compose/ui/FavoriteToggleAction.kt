/*
 * Calls the dispatcher with the stored favorite action when invoked, then sets favoriteState to
 * true and copies the action's isFavorite flag into isFavoriteState, returning Unit.
 */
package app.compose.ui

import app.actions.ActionDispatcher
import app.callbacks.Callback0
import app.runtime.MutableValueState
import app1001.common.domain.model.Action
import kotlin.jvm.internal.Lambda

class FavoriteToggleAction(
    @JvmField val onFavorite: ActionDispatcher,
    @JvmField val favorite: Action.Favorite,
    @JvmField val favoriteState: MutableValueState,
    @JvmField val isFavoriteState: MutableValueState
) : Lambda<Any?>(0), Callback0 {

    override fun invoke(): Any? {
        onFavorite.invoke(favorite)
        favoriteState.value = true
        isFavoriteState.value = favorite.isFavorite
        return Unit
    }
}

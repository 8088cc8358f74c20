/*
 * A view-model state that holds a media item and is hashed by that item alone.
 */
package app.activation

import app1001.common.domain.model.Media

data class CheckSubscriptionStatusAndNavigate(val media: Media) : MainViewModelState {
    override fun hashCode(): Int {
        return media.hashCode()
    }
}

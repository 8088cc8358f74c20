package app.download.ui

import android.content.Context
import interaction.InteractorHolder
import playerstate.PlayerUiEvent

/**
 * An action on a media item: [kind] 26 shares what the player screen plays, with the screen's
 * context, through the holder's callback; kind 0 hands a downloaded episode ([context]) to the
 * downloads list's handler ([receiver]); kind 2 selects a channel list's entry ([receiver]) in its
 * selection state ([context]).
 */
class MediaActionCallback(private val kind: Int, private val receiver: Any?, private val context: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (receiver as app.di.factory.ActionHandler).invoke(context)
            2 -> (context as androidx.compose.runtime.MutableState<Any?>).value = receiver
            26 -> ((receiver as InteractorHolder).callback as (Any?) -> Any?)(PlayerUiEvent.Share(context as Context))
        }
    }
}

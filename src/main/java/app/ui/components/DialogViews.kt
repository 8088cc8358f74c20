package app.ui.components

import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.media.MediaStatusUtils
import lowered.composeIn

/** The app's dialogs as compiled code calls them. */
object DialogViews {
    /** A dialog whose only content is the confirm ([onConfirm]) and dismiss ([onDismiss]) actions; dismissing it outside is a dismiss. */
    fun ActionDialog(onConfirm: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) = composeIn(composer, changed) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            buttons = { MediaStatusUtils.ActionPair(Modifier, onConfirm, onDismiss) },
        )
    }
}

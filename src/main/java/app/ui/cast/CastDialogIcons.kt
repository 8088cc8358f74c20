package app.ui.cast

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import lowered.composeIn

/** The icons of the cast dialogs, as compiled content lambdas. */
object CastDialogIcons {
    /** The close icon. */
    val close: (Composer, Int) -> Unit = { composer, changed -> composeIn(composer, changed) { Icon(Icons.Filled.Close, contentDescription = null) } }
}

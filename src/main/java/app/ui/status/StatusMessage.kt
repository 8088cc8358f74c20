package app.ui.status

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import lowered.composeIn

/** Whether a status message tells of a failure or of a success. */
enum class StatusType { Error, Success }

/** A status message of a card: its kind and its text (a string resource). */
data class StatusMessage(val type: StatusType, val messageRes: Int)

/** The icons of the status card, as compiled content lambdas. */
object StatusCardIcons {
    /** The close icon. */
    val close: (Composer, Int) -> Unit = { composer, changed -> composeIn(composer, changed) { Icon(Icons.Filled.Close, contentDescription = null) } }
}

/** The icons of the bottom sheets, as compiled content lambdas. */
object SheetIcons {
    /** The close icon. */
    val close: (Composer, Int) -> Unit = { composer, changed -> composeIn(composer, changed) { Icon(Icons.Filled.Close, contentDescription = null) } }
}

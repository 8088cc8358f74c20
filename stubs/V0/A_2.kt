// Stands in for R8's "V0.A_2" (Compose ui-text TextInputService): a the start of an input session (its b starts it through the service's public startInput), b the current-session holder that startInput has already filled.
package V0

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession

/** Starts one input session on [service]; [session] is the session once b has started it. */
class TextInputStart(val service: TextInputService) {
    var session: TextInputSession? = null

    /** startInput(value, imeOptions, onEditCommand, onImeActionPerformed) */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun b(value: TextFieldValue, imeOptions: ImeOptions, onEditCommand: Function1<*, *>, onImeActionPerformed: Function1<*, *>) {
        session = service.startInput(value, imeOptions, onEditCommand as (List<EditCommand>) -> Unit, onImeActionPerformed as (ImeAction) -> Unit)
    }
}

/** The service's platform side, as the start of a session. */
val TextInputService.a: TextInputStart
    get() = TextInputStart(this)

/** The service's current session: startInput made the new session current, so set only confirms it. */
val TextInputService.b: CurrentSession
    get() = CurrentSession

object CurrentSession {
    fun set(session: TextInputSession?) {}
}

/** The session that [start] opened on [service]. */
fun D_2(service: TextInputService, start: TextInputStart): TextInputSession = start.session!!

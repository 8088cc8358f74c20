package content

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app1001.R
import contentstate.ContentEvent
import lowered.composeIn

/** An input of the content form changed: reports the new text for input [field]. */
class ContentInputChange(private val onEvent: (Any) -> Unit, private val field: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) = onEvent(ContentEvent.InputChanged(field, text as String))
}

/** The content form's dialog was dismissed: it hides and reports [ContentEvent.DismissDialog]. */
class DialogDismissAction(
    private val onEvent: (Any) -> Unit,
    private val dialogVisible: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        onEvent(ContentEvent.DismissDialog)
    }
}

/** The content form's dialog button: it hides the dialog and reports [ContentEvent.ConfirmDialog]. */
class DialogConfirmButton(
    private val kind: Int,
    private val onEvent: (Any) -> Unit,
    private val dialogVisible: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer, changed) {
        TextButton(onClick = {
            dialogVisible.value = false
            onEvent(ContentEvent.ConfirmDialog)
        }) { Text(stringResource(R.string.ok)) }
    }
}

/** The content form's dialog texts. */
object ContentDialogTexts {
    /** The dialog's message: the request could not be completed. */
    val title: (Composer, Int) -> Unit = { composer, changed -> composeIn(composer, changed) { Text(stringResource(R.string.error_state)) } }
}

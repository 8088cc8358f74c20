package app.main

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import kotlin.jvm.internal.Ref

/**
 * A text field's edit-command callback; tag 9 is the only kind its callers build. processor applies
 * the IME's commands, onValueChange gets the new value, sessionRef holds the input session once it
 * is open (empty until then).
 */
class MultiLambda(
    val processor: Any?,
    val tag: Int,
    val onValueChange: Any?,
    val sessionRef: Ref.ObjectRef<*>,
) : (List<EditCommand>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(commands: List<EditCommand>) {
        val newValue = (processor as EditProcessor).apply(commands)
        (sessionRef.element as TextInputSession?)?.updateState(null, newValue)
        (onValueChange as (TextFieldValue) -> Unit).invoke(newValue)
    }
}

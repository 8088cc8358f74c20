package app.main

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import kotlin.jvm.internal.Ref

/**
 * Merged callbacks; [kind] selects which one runs. Kind 6 is a click that runs [action] (a
 * clickable's onClick). Kind 9 is a text field's edit-command callback: [action] is the
 * EditProcessor that applies the IME's commands, [target] gets the new value, [sessionRef] holds
 * the input session once it is open (empty until then).
 */
class MultiLambda(
    @JvmField val action: Any?,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val sessionRef: Ref.ObjectRef<*>?,
) : () -> Unit, (List<EditCommand>) -> Unit {

    constructor(action: () -> Any?, kind: Int) : this(action, kind, null, null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (action as () -> Any?).invoke()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(commands: List<EditCommand>) {
        val newValue = (action as EditProcessor).apply(commands)
        (sessionRef?.element as TextInputSession?)?.updateState(null, newValue)
        (target as (TextFieldValue) -> Unit).invoke(newValue)
    }
}

/*
 * Draws an outlined text field from nullable arguments: it uses an empty value and default options
 * when none come, and sends edits and the keyboard's Done to optional callbacks.
 */
package app.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.options.InputOptions
import lowered.composeIn

/** The app's input fields. */
object InputFields {
    /** In compiled form: the value, what a change does, what a confirmed value does, the options, whether it is enabled. */
    fun InputField(
        value: TextFieldValue?, onValueChange: ((Any?) -> Unit)?, onDone: ((Any?) -> Unit)?, options: InputOptions?, enabled: Boolean,
        composer: Composer, changed: Int,
    ) = composeIn(composer) {
        // These options give the label and whether the text is masked as a password.
        val opts = options ?: InputOptions()
        // Done is offered only when onDone is given, and it gets the value of the latest
        // composition; the field shows only what the caller passes back as value.
        OutlinedTextField(
            value = value ?: TextFieldValue(),
            onValueChange = { onValueChange?.invoke(it) },
            enabled = enabled,
            keyboardOptions = if (onDone != null) KeyboardOptions(imeAction = ImeAction.Done) else KeyboardOptions.Default,
            keyboardActions = KeyboardActions(onDone = { onDone?.invoke(value) }),
            label = { Text(opts.label) },
            visualTransformation = if (opts.isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        )
    }
}

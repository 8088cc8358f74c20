package app.login.field

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.callbacks.Callback1
import com.google.accompanist.placeholder.material.placeholder
import lowered.composeIn
import viewstate.ViewState

/** The login forms' text fields, as compiled code calls them. */
object ValueCallback2Holder {
    /**
     * A password field in compiled form: [value] shown hidden until its toggle (tagged
     * [visibilityToggleTestTag]) is pressed, each change passed to [onValueChange], marked as an
     * error while [state] has one, covered by a placeholder while [showPlaceholder], one line
     * unless [allowSmartWrap].
     */
    @Suppress("UNUSED_PARAMETER")
    fun passwordField(
        value: String, onValueChange: Callback1, state: ViewState, showPlaceholder: Boolean, label: String?,
        allowSmartWrap: Boolean, testTag: String, visibilityToggleTestTag: String, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        var visible by remember { mutableStateOf(false) }
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth().testTag(testTag).placeholder(visible = showPlaceholder),
            label = label?.let { text -> { Text(text) } },
            isError = state.isError,
            singleLine = !allowSmartWrap,
            visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = {
                IconButton(onClick = { visible = !visible }, modifier = Modifier.testTag(visibilityToggleTestTag)) {
                    Icon(if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, contentDescription = null)
                }
            },
        )
    }
}

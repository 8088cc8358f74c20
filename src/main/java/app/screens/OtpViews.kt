/*
 * Builds the one-time-code entry as a column: a label, a numeric code field, a confirm button and
 * a dismiss button. The field's text lives in state.code, which every edit updates before onChange
 * is called. The keyboard's done action then reads state.code. The overload with composer, changed
 * flags and default mask runs the composable body through composeIn for callers of the compiled
 * form.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.otp.OtpFieldState
import app.otp.OtpViewModel
import lowered.composeIn
import theme.LocalAppColors

/** The one-time-code screen's parts. */
object OtpViews {
    /**
     * The code entry: [label] over the code field ([state]; each change goes to [onChange], the
     * keyboard's done to [onDone]), a confirm button ([onClick]) and a way out ([onDismiss]).
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun content(
        state: OtpFieldState,
        enabled: Boolean,
        onChange: (String) -> Unit,
        onClick: () -> Unit,
        onDone: (String) -> Unit,
        label: String,
        onDismiss: () -> Unit,
        viewModel: OtpViewModel,
    ) {
        val colors = LocalAppColors.current
        // The test tags on the column, field and buttons are the handles UI tests use to find each
        // part; the children are spaced 12dp apart.
        Column(Modifier.fillMaxWidth().padding(16.dp).testTag("otp_content"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(label, color = colors.onBackground)
            // The field shows state.code, so the assignment in onValueChange is what keeps each
            // edit; the NumberPassword keyboard gives digits with the characters hidden, and Done
            // hands the current state.code to onDone.
            OutlinedTextField(
                value = state.code,
                onValueChange = { state.code = it; onChange(it) },
                enabled = enabled,
                modifier = Modifier.fillMaxWidth().testTag("otp_field"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onDone(state.code) }),
            )
            // The confirm button repeats the label text and is disabled together with the field
            // when enabled is false.
            Button(onClick, Modifier.fillMaxWidth().testTag("otp_confirm"), enabled = enabled) { Text(label) }
            // The dismiss button does not depend on enabled, so it stays usable while entry is
            // disabled.
            TextButton(onDismiss, Modifier.testTag("otp_dismiss")) { Text("✕") }
        }
    }

    /** [content] in its compiled form (composer, changed flags, default mask). */
    @Suppress("UNUSED_PARAMETER")
    fun content(
        state: OtpFieldState, enabled: Boolean, onChange: (String) -> Unit, onClick: () -> Unit, onDone: (String) -> Unit,
        label: String, onDismiss: () -> Unit, viewModel: OtpViewModel, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer, changed) { content(state, enabled, onChange, onClick, onDone, label, onDismiss, viewModel) }
}

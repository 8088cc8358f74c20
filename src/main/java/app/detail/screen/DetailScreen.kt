/*
 * Lays out a detail screen's code entry: a digits-only field, a checkbox that shows or hides the
 * digits, an error line, the main button and three text buttons. The caller owns the visibility
 * and the loading and error state, while the typed code lives in the composable's own remembered
 * state and leaves it only through the keyboard's done action. A second overload takes the
 * composer, the changed flags and untyped functions, casts the functions to the typed lambdas and
 * runs the typed overload through composeIn.
 */
package app.detail.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.R
import app.detail.model.AdPlaybackState
import lowered.composeIn
import theme.LocalAppColors

/** The detail screen's parts. */
object DetailScreen {
    /**
     * The code entry: [text] over the code field, shown or hidden by [visible] (the switch beside it
     * tells [onToggle] the new choice); the keyboard's done gives [onKeyInput] the code. A new code
     * ([onKeyAction]), the main button ([onPrimaryClick], a progress indicator while [state] is
     * loading), the second one ([onSecondaryClick]) and the way out ([onActionClick]).
     */
    @JvmName("detailContentComposable")
    @Composable
    fun detailContent(
        state: AdPlaybackState,
        visible: Boolean,
        onToggle: (Boolean) -> Unit,
        onKeyAction: () -> Unit,
        onKeyInput: (String) -> Unit,
        text: String,
        onActionClick: () -> Unit,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ) {
        // The code is kept here rather than in AdPlaybackState, so it survives recomposition but
        // starts empty again once the content leaves composition; the caller sees it only when the
        // keyboard's done action fires.
        var code by remember { mutableStateOf("") }
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxSize().padding(24.dp).testTag("detail_content"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(text, color = colors.onBackground)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each edit keeps only the digits, so pasting "12-34" stores "1234". The field
                // turns red while state.isError, and its digits are masked unless visible is true.
                OutlinedTextField(
                    code,
                    { code = it.filter(Char::isDigit) },
                    Modifier.weight(1f).testTag("detail_code"),
                    isError = state.isError,
                    singleLine = true,
                    visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onKeyInput(code) }),
                )
                // The checkbox only reports the new choice to onToggle; the masking changes only
                // when the caller passes a new visible value.
                Checkbox(visible, onToggle, Modifier.testTag("detail_code_visible"))
            }
            if (state.isError) Text(stringResource(R.string.account_error_generic), color = colors.error)
            // While loading, the spinner takes the main button's place, so onPrimaryClick cannot
            // be pressed again during the request; the text buttons below stay clickable.
            if (state.isLoading) {
                CircularProgressIndicator(Modifier.size(24.dp), color = colors.primary)
            } else {
                // The main button passes no code with its click; the code reaches the caller only
                // through onKeyInput.
                Button(onPrimaryClick, Modifier.fillMaxWidth().testTag("detail_primary")) { Text(stringResource(R.string.ok)) }
            }
            // The resend, password and close buttons always show, whatever the loading or error
            // state.
            TextButton(onKeyAction, Modifier.testTag("detail_resend")) { Text(stringResource(R.string.resend_code_title)) }
            TextButton(onSecondaryClick, Modifier.testTag("detail_secondary")) { Text(stringResource(R.string.enter_password_title)) }
            TextButton(onActionClick, Modifier.testTag("detail_close")) { Text(stringResource(R.string.close)) }
        }
    }

    /** [detailContent] in its compiled form (composer, changed flags), its callbacks as compiled code holds them. */
    @Suppress("UNCHECKED_CAST")
    fun detailContent(
        state: AdPlaybackState, visible: Boolean, onToggle: Function1<*, *>, onKeyAction: Function0<*>, onKeyInput: Function1<*, *>,
        text: String, onActionClick: Function0<*>, onPrimaryClick: Function0<*>, onSecondaryClick: Function0<*>,
        composer: Composer, changed: Int,
    ) = composeIn(composer, changed) {
        // The casts of function types are unchecked, so a callback of the wrong shape fails only
        // when the screen invokes it, not here.
        detailContent(
            state, visible, onToggle as (Boolean) -> Unit, onKeyAction as () -> Unit, onKeyInput as (String) -> Unit, text,
            onActionClick as () -> Unit, onPrimaryClick as () -> Unit, onSecondaryClick as () -> Unit,
        )
    }
}

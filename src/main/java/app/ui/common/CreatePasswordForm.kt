package app.ui.common

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.R
import createpassword.CreatePasswordEffect
import createpassword.CreatePasswordEvent
import createpassword.CreatePasswordViewModel
import createpassword.CreatePasswordViewState
import kotlinx.coroutines.CoroutineScope
import theme.LocalAppColors

/** The create-password screen's body: the form, its one-off effects, and the dialog that asks before leaving. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CreatePasswordBody(
    viewModel: CreatePasswordViewModel,
    processEvent: (CreatePasswordEvent) -> Unit,
    viewState: State<CreatePasswordViewState>,
    effect: State<CreatePasswordEffect?>,
    showExitDialog: MutableState<Boolean>,
    context: Context,
    onCreatePasswordSuccess: () -> Unit,
) {
    LaunchedEffect(effect.value) {
        when (val current = effect.value) {
            CreatePasswordEffect.Success -> onCreatePasswordSuccess()
            is CreatePasswordEffect.Error ->
                Toast.makeText(context, current.message ?: context.getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
            null -> return@LaunchedEffect
        }
        processEvent(CreatePasswordEvent.EffectHandled)
    }
    CreatePasswordContent(
        viewState.value,
        viewState.value.isLoading,
        { processEvent(CreatePasswordEvent.Confirm) },
        { processEvent(CreatePasswordEvent.PasswordChanged(it)) },
    )
    if (showExitDialog.value) {
        AlertDialog(
            onDismissRequest = { showExitDialog.value = false },
            title = { Text(stringResource(R.string.create_password_title)) },
            confirmButton = { TextButton({ (context as? Activity)?.finish() }) { Text(stringResource(R.string.ok)) } },
        )
    }
}

/** The password field and the button that saves it, scrolling with [scrollState]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CreatePasswordForm(
    scrollState: ScrollState,
    viewState: CreatePasswordViewState,
    coroutineScope: CoroutineScope,
    onConfirm: () -> Unit,
    isLoading: Boolean,
    onPasswordChanged: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    Column(
        Modifier.fillMaxSize().verticalScroll(scrollState).padding(24.dp).testTag("create_password_form"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.create_password_title), color = colors.onBackground)
        Text(stringResource(R.string.create_password_subtitle), color = colors.textSecondary)
        OutlinedTextField(
            value = viewState.password,
            onValueChange = onPasswordChanged,
            modifier = Modifier.fillMaxWidth().testTag("create_password_input_tf"),
            label = { Text(stringResource(R.string.hint_password)) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
        )
        Button(onConfirm, Modifier.fillMaxWidth().testTag("create_password_confirm"), enabled = !isLoading && viewState.password.isNotEmpty()) {
            Text(stringResource(R.string.done))
        }
    }
}

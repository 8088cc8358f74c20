/*
 * Lays out the create-password screen from its view model's state, with events going up through
 * processEvent. CreatePasswordBody acts on one-off effects and hands the state and two
 * event-sending callbacks to CreatePasswordContent. It also shows a leave dialog while
 * showExitDialog is true. CreatePasswordForm draws the input section and the confirm button.
 */
package app.ui.common

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.ui.SectionComposable
import createpassword.CreatePasswordEffect
import createpassword.CreatePasswordEvent
import createpassword.CreatePasswordViewModel
import createpassword.CreatePasswordViewState
import kotlinx.coroutines.CoroutineScope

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
    // Keyed on the current effect, so the block restarts whenever a different effect arrives.
    LaunchedEffect(effect.value) {
        // A null effect returns early, so no EffectHandled is sent when nothing is pending. Any
        // other non-null effect, Success included, falls through to EffectHandled.
        when (effect.value) {
            CreatePasswordEffect.Success -> onCreatePasswordSuccess()
            null -> return@LaunchedEffect
        }
        // Tells the view model the effect has been acted on, after any handling above.
        processEvent(CreatePasswordEvent.EffectHandled)
    }
    // The state and its loading flag both come from viewState here. The two lambdas turn user
    // input into Confirm and PasswordChanged events.
    CreatePasswordContent(
        viewState.value,
        viewState.value.isLoading,
        { processEvent(CreatePasswordEvent.Confirm) },
        { processEvent(CreatePasswordEvent.PasswordChanged(it)) },
    )
    // Dismissing the dialog sets the flag back to false, which hides it on the next composition.
    if (showExitDialog.value) {
        // The confirm button finishes only an Activity context. For any other context the as? cast
        // yields null and the click does nothing.
        AlertDialog(
            onDismissRequest = { showExitDialog.value = false },
            title = { Text(stringResource(R.string.create_password_title)) },
            confirmButton = { TextButton({ (context as? Activity)?.finish() }) { Text(stringResource(R.string.ok)) } },
        )
    }
}

/** The first commit's create (or reset) form, scrolling with [scrollState], and the button that saves it. */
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
    // The column scrolls with the caller's scrollState, and its test tag lets UI tests locate the
    // form.
    Column(Modifier.fillMaxSize().verticalScroll(scrollState).padding(24.dp).testTag("create_password_form")) {
        // The section is built with a last argument of 3 when resetting and 1 otherwise, then
        // invoked at once with the current composer and changed 0. Its text callback casts each
        // value to String before passing it on.
        SectionComposable(viewState.form, { text: Any? -> onPasswordChanged(text as String) }, false, if (viewState.reset) 3 else 1)
            .invoke(currentComposer, 0)
        // Confirm is enabled only when not loading and the password is non-empty. For example,
        // isLoading false with an empty password gives enabled false.
        Button(onConfirm, Modifier.fillMaxWidth().padding(top = 16.dp).testTag("create_password_confirm"), enabled = !isLoading && viewState.password.isNotEmpty()) {
            Text(stringResource(R.string.done))
        }
    }
}

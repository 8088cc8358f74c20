/*
 * Draws the grace-period bottom sheet's text and three full-width actions. Every action goes
 * through one helper: it starts hiding the sheet in the caller's scope and runs the action once
 * that hide job completes. The caller must supply the scope and sheet state that control the sheet
 * being shown.
 */
package app.ui.graceperiod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.isp.GracePeriodStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.LocalAppColors

/**
 * The grace-period sheet's body: [title] and [message], then its actions. Each action hides the
 * sheet first and then runs; the status names the internet provider the alert is about.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GracePeriodSheetContent(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    sheetState: SheetState,
    status: GracePeriodStatus,
    scope: CoroutineScope,
    title: String,
    message: String,
) {
    val colors = LocalAppColors.current
    // The action runs in the hide job's completion handler, so it waits until the hide finishes,
    // and it still runs if the job is cancelled. The trailing Unit makes the lambda return Unit
    // instead of the completion handle.
    val hideThen = { action: () -> Unit -> scope.launch { sheetState.hide() }.invokeOnCompletion { action() }; Unit }
    // The test tag carries the status's flagKey, so each status's sheet gets its own tag.
    Column(
        Modifier.fillMaxWidth().padding(24.dp).testTag("grace_period_sheet_" + status.flagKey),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(title, color = colors.onBackground, fontSize = 20.sp)
        Text(message, color = colors.textSecondary)
        // From top to bottom, the buttons map confirm to the subscription access label, the
        // secondary action to "later" and the tertiary action to "close".
        Button(onClick = { hideThen(onConfirm) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(app.R.string.subscription_access_cta))
        }
        TextButton(onClick = { hideThen(onSecondaryAction) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(app.R.string.isp_dialog_later))
        }
        TextButton(onClick = { hideThen(onTertiaryAction) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(app.R.string.close))
        }
    }
}

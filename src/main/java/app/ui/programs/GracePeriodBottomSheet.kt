/*
 * Wraps the grace-period sheet content in a rounded modal bottom sheet that uses the theme
 * background color. All callbacks, the sheet state and the coroutine scope are passed straight
 * through to the content, so the content can hide the sheet itself.
 */
package app.ui.programs

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.graceperiod.GracePeriodSheetContent
import theme.AppColors
import app1001.common.domain.model.isp.GracePeriodStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GracePeriodBottomSheet(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    sheetState: SheetState,
    status: GracePeriodStatus,
    scope: CoroutineScope,
    title: String,
    message: String
) {
    // On an outside tap or a back press, onDismiss runs from invokeOnCompletion, so it fires once
    // hide() finishes or its job is cancelled.
    ModalBottomSheet(
        onDismissRequest = {
            // Hide the sheet first, then report the dismissal
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(24.dp),
        containerColor = AppColors.current.background
    ) {
        // The content receives onDismiss directly, without the hide-then-report wrapper used for
        // the sheet's own dismiss request.
        GracePeriodSheetContent(
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            onSecondaryAction = onSecondaryAction,
            onTertiaryAction = onTertiaryAction,
            sheetState = sheetState,
            status = status,
            scope = scope,
            title = title,
            message = message
        )
    }
}

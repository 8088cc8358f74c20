package app.player.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import sheetui.SheetComponents

@OptIn(ExperimentalMaterial3Api::class)
object PlayerUtils {
    /** Hides the player's sheet in [scope], then runs [onDismiss] once it is no longer visible. */
    @JvmStatic
    fun launchWithCompletion(scope: CoroutineScope, state: SheetState, onDismiss: () -> Any?) {
        SheetComponents.dismissSheet(onDismiss, state, scope)
    }
}

package sheetui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
object SheetComponents {
    /** Hides the sheet in [scope]; when the hide ends with the sheet no longer visible, [onDismiss] runs. */
    @JvmStatic
    fun dismissSheet(onDismiss: () -> Any?, state: SheetState, scope: CoroutineScope) {
        scope.launch { state.hide() }.invokeOnCompletion {
            if (!state.isVisible) onDismiss()
        }
    }

    /** A modal bottom sheet with [content], in [containerColor] over a [scrimColor] scrim. */
    @Composable
    fun SheetContainer(
        onDismiss: () -> Any?,
        modifier: Modifier,
        containerColor: Color,
        scrimColor: Color,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            modifier = modifier,
            containerColor = containerColor,
            scrimColor = scrimColor,
            content = content,
        )
    }

    /** SheetContainer in its lowered form: the colours packed, the composer and changed flags given. */
    fun SheetContainer(
        onDismiss: () -> Any?,
        modifier: Modifier,
        containerColor: Long,
        scrimColor: Long,
        content: @Composable ColumnScope.() -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            SheetContainer(onDismiss, modifier, lowered.Packed.color(containerColor), lowered.Packed.color(scrimColor), content)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

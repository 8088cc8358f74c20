package app.ui.programs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import hls.SlotLayoutDefault

/**
 * A composable that renders a placeholder LazyList item.
 */
val SpacerItem: @Composable LazyItemScope.(index: Int) -> Unit = {
    SlotLayoutDefault(Modifier.fillMaxWidth())
}

package app.ui.surface

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import lowered.Packed

/** A card of the app's dialogs: [content] on a surface of [containerColor] (packed) with [shape]. */
@Composable
fun Analytics(modifier: Modifier, shape: Shape, containerColor: Long, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = shape, color = Packed.color(containerColor), content = content)
}

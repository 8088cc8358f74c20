package app.navigation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/**
 * The text cursor's draw block: draws the field's content, then, while [animation] shows the
 * cursor, a 2 dp line in [brush] at the selection's start, as the field's layout places it.
 */
class ContentDrawLambda(
    val animation: L.n_2,
    val offsetMapping: OffsetMapping,
    val value: TextFieldValue,
    val state: J.b0_2,
    val brush: Brush,
    val kind: Int,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val alpha = animation.cursorAlpha.floatValue.coerceIn(0f, 1f)
        val layout = state.layoutResult
        if (alpha == 0f || layout == null) {
            return
        }
        val offset = offsetMapping.originalToTransformed(value.selection.start)
        val rect = layout.getCursorRect(offset.coerceIn(0, layout.layoutInput.text.length))
        val width = with(scope) { 2.dp.toPx() }
        // Kept inside the field, so a cursor after the last character stays visible.
        val x = (rect.left + width / 2).coerceAtMost(scope.size.width - width / 2)
        scope.drawLine(brush, Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
    }
}

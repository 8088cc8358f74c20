/*
 * Declares the drawing operations an implementer applies: insets, clips by path or rectangle, a
 * matrix, rotation, scaling about a pivot and translation.
 */
package app.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path

/** Moves, clips and scales what is drawn next. */
interface DrawTransformer {
    fun inset(left: Float, top: Float, right: Float, bottom: Float)
    fun clipPath(path: Path, clipOp: ClipOp)
    fun transform(matrix: Matrix)
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp)
    fun rotate()
    /**
     * The scale is applied about pivot, not about the origin.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Offset)
    fun translate(left: Float, top: Float)
}

package app.compose.state

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

/**
 * The two halves of the offset converter in [DefaultStyles]: [forward] turns an offset into an
 * animation vector (an unspecified offset into [DefaultStyles.unsetSize]), [backward] turns a
 * vector back into an offset.
 */
class MainThreadTask private constructor(private val toVector: Boolean) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        if (toVector) {
            val offset = value as Offset
            if (offset.isSpecified) AnimationVector2D(offset.x, offset.y) else DefaultStyles.unsetSize
        } else {
            val vector = value as AnimationVector2D
            Offset(vector.v1, vector.v2)
        }

    companion object {
        @JvmField
        val forward = MainThreadTask(true)

        @JvmField
        val backward = MainThreadTask(false)
    }
}

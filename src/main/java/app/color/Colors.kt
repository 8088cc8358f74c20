package app.color

import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * The app's default colours by role, packed the way compiled Compose code passes a colour (a
 * Long), and the alpha change done on such a packed colour.
 */
object Colors {
    @JvmField val dialogColor: Long = AppColors.Default.dialogColor.value.toLong()
    @JvmField val iconTint: Long = AppColors.Default.iconTint.value.toLong()
    @JvmField val accentTint: Long = AppColors.Default.accentTint.value.toLong()
    @JvmField val fillColor: Long = AppColors.Default.fillColor.value.toLong()

    /** [color] with its alpha set to [alpha]. */
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

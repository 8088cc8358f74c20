/*
 * Draws the painter for the image state's current value, tinted with the theme's icon color, and
 * offers a second invoke overload that stores a new value into that state.
 */
package app.ui.screen

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composable
import theme.LocalAppColors
import imaging.Images
import tint.BlendFilterApi29
import tint.ColorUtils
import tint.TintColorFilter
import uires.InputField
import uistate.*

class ColorTintContent(
    private val state: ImageState,
    private val closeApp: Int
) {
    @Composable
    operator fun invoke() {
        val main = InputField.painterFor(state.currentValue())
        val color = LocalAppColors.current.iconColor

        // Both branches use the same color and blend value 5; API 29 and above build the filter
        // with BlendFilterApi29, while older releases use PorterDuffColorFilter.
        Images.DrawImage(
            main, null,
            colorFilter = TintColorFilter(
                color, 5,
                if (Build.VERSION.SDK_INT >= 29)
                        BlendFilterApi29.create(color, 5)
                else
                        PorterDuffColorFilter(ColorUtils.argbOf(color), ColorUtils.porterDuffModeOf(5))
            )
        )
    }

    operator fun invoke(dynamicArg: Int, extraArg: Int) {
        state.updateValue(dynamicArg)
    }
}

/*
 * Draws one of four icons chosen by closeApp, with shared instances in the companion. Case 0 tints
 * its image with the theme icon color, using a filter chosen by API level. Case 1 draws with a
 * modifier from ImaAdsComponents, case 2 draws plainly, and any other value uses
 * ScaleModes.forwardArrowScale.
 */
package app.ui.screen

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors
import components.ImaAdsComponents
import imaging.Images
import scaling.ScaleModes
import tint.BlendFilterApi29
import tint.ColorUtils
import tint.TintColorFilter
import uires.InputField

class IconContent(
    private val closeApp: Int
) {
    @Composable
    operator fun invoke() {
        when (closeApp) {
            0 -> {
                val main = InputField.painterFor(2131230908)
                val color = LocalAppColors.current.iconColor
                // BlendFilterApi29 is used from API 29 up and PorterDuffColorFilter below that,
                // both with the icon color and blend value 5.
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
            1 -> {
                val modifier = ImaAdsComponents.decorate(Modifier)
                Images.DrawImage(InputField.painterFor(2131231614), null, modifier)
            }
            2 -> Images.DrawImage(InputField.painterFor(2131231392), null)
            else -> Images.DrawImage(
                InputField.painterFor(2131231393), null,
                contentScale = ScaleModes.forwardArrowScale
            )
        }
    }
    /**
     * Apart from closeApp these objects hold no state, so the four instances can be reused;
     * backIcon, menuIcon, closeIcon and moreIcon map to cases 0 to 3 in that order.
     */
    companion object{
        @JvmField
        val backIcon: IconContent = IconContent(0)
        @JvmField
        val menuIcon: IconContent = IconContent(1)
        @JvmField
        val closeIcon: IconContent = IconContent(2)
        @JvmField
        val moreIcon: IconContent = IconContent(3)
    }
}

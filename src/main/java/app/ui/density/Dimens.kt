package app.ui.density

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import lowered.composeIn

/** The text helpers of the consent screens, as compiled code calls them. */
object Dimens {
    /** [value] sp, packed the way compiled code passes a text size. */
    fun sp(value: Int): Long = units.TextUnits.sp(value)

    /**
     * A line of [text] on [modifier]; [color] is a packed Color, the theme's text colour where it
     * is left out (bit 1 of [defaults]). The other parameters are passed only as left out.
     */
    @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String, color: Long, p2: Any?, p3: Any?, modifier: Modifier, p5: Int, p6: Int,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer, changed) {
        val shown = if (defaults and 0x2 != 0) LocalAppColors.current.onBackground else Color(color.toULong())
        Text(text, modifier, color = shown)
    }
}

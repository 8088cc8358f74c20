// Stands in for R8's "O.W_2" (compose-material's ButtonDefaults): a() the button colours and a the button padding, a(...) the outlined button's colours (background, content, disabled background, disabled content, packed), b(...) the outlined button's colours (background, content, disabled content, packed), c() the text-button colours and d the text-button padding.
package O

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

object W_2 {
    @JvmField val a: PaddingValues = ButtonDefaults.ContentPadding

    @JvmField val d: PaddingValues = ButtonDefaults.TextButtonContentPadding

    @Composable
    fun a(): i0_2 = colors(ButtonDefaults.buttonColors())

    /** outlinedButtonColors(backgroundColor, contentColor, disabledContentColor) in compiled form with the disabled background (packed). */
    @JvmStatic
    fun a(backgroundColor: Long, contentColor: Long, disabledBackgroundColor: Long, disabledContentColor: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int): i0_2 =
        i0_2(lowered.Packed.color(backgroundColor), lowered.Packed.color(contentColor), lowered.Packed.color(disabledBackgroundColor), lowered.Packed.color(disabledContentColor))

    @JvmStatic
    fun b(backgroundColor: Long, contentColor: Long, disabledContentColor: Long, composer: androidx.compose.runtime.Composer, changed: Int): i0_2 =
        i0_2(lowered.Packed.color(backgroundColor), lowered.Packed.color(contentColor), lowered.Packed.color(backgroundColor), lowered.Packed.color(disabledContentColor))

    @Composable
    fun c(): i0_2 = colors(ButtonDefaults.textButtonColors())

    @Composable
    private fun colors(colors: ButtonColors): i0_2 = i0_2(
        colors.backgroundColor(true).value,
        colors.contentColor(true).value,
        colors.backgroundColor(false).value,
        colors.contentColor(false).value,
    )
}

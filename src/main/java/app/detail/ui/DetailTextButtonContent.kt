/*
 * Draws one full-width text label from a string resource at size 16 and weight 700, in the theme's
 * primary color read from LocalAppColors.
 */
package app.detail.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import S.d1_2
import androidx.compose.runtime.Composer
import theme.AppColors
import theme.LocalAppColors
import V.*
import h0.o_2
import kotlin.jvm.internal.Lambda

class DetailTextButtonContent(arity: Int) : Lambda<Unit>(arity), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and the composer may skip.
        if ((changed and 0x51) == 16 && (composer as V.p).A()) {
            (composer as V.p).N()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.c(o_2.a, 1.0f)
            val text = s4.c_2.c(2131951790, composer, 0)
            val fontSize = wc.h_2.D(16)
            // FontWeight(700) is built again on each pass that is not skipped.
            val fontWeight = FontWeight(700)
            val composerImpl = composer as V.p
            composerImpl.T(-1647318738)
            val colors = composerImpl.k(LocalAppColors) as AppColors
            composerImpl.r(false)
            d1_2.a(
                text, modifier, lowered.Packed.value(colors.primary), fontSize, null, fontWeight, null, 0L, null, a1.i_2(3), 0L, 0, false,
                0, 0, null, null, composer, 199728, 0, 130512
            )
        }
    }

    /**
     * The class has no fields, so one shared instance built with arity 3, the Function3 arity, can
     * serve every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = DetailTextButtonContent(3)
    }
}

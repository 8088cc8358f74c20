/*
 * Calls one of three composables again with the captured value, modifier and long, passing
 * V.d_2.a0 of changed with bit 0x1 set; kinds 0 and 1 need a String in arg0, and any other kind
 * needs an N.j_2.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.player.compose.PlayerUtils
import app.util2.AppUtils

/** Restart lambda for composables that take a value, a modifier and a long argument. */
class ComposableTimedLambda(
    val arg0: Any?,
    val arg1: Modifier,
    val arg2: Long,
    val changed: Int,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(composer: Any?, changedParam: Any?) {
        val c = composer as Composer
        val dirty = V.d_2.a0(changed or 0x1)
        when (kind) {
            0 -> PlayerUtils.LabelText(arg0 as String, arg1, arg2, c, dirty)
            1 -> AppUtils.CaptionText(arg0 as String, arg1, arg2, c, dirty)
            else -> J.c_2.a(arg0 as N.j_2, arg1, arg2, c, dirty)
        }
    }
}

/*
 * Holds the four arguments of PlayerUtils.AdViewGroupContent plus the changed flags, and when
 * invoked with a Composer calls that composable again with V.d_2.a0 of changed after bit 0x1 is
 * set; kind has no effect, since both branches make the same call.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.ads.AdViewGroupHolder
import app.navigation2.ContainerPalette
import app.player.compose.PlayerUtils
import app.navigation2.SubscriptionActionSink

/** Restart lambda for the ad view group composable; both kinds call the same composable. */
class ComposableRecomposeLambda(
    val arg0: AdViewGroupHolder,
    val arg1: SubscriptionActionSink,
    val arg2: ContainerPalette,
    val onEvent: (Any?) -> Any?,
    val changed: Int,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(composer: Any?, changedParam: Any?) {
        // Throws ClassCastException if the first parameter is not a Composer.
        val c = composer as Composer
        val dirty = V.d_2.a0(changed or 0x1)
        when (kind) {
            0 -> PlayerUtils.AdViewGroupContent(
                arg0,
                arg1,
                arg2,
                onEvent,
                c,
                dirty,
            )
            else -> PlayerUtils.AdViewGroupContent(
                arg0,
                arg1,
                arg2,
                onEvent,
                c,
                dirty,
            )
        }
    }
}

/*
 * Calls IconListKt.IconListItem again with the host model, the Int argument and the palette,
 * recomputing the flags as V.d_2.a0 of changed with bit 0x1 set on each call; kind is read, but
 * both branches do the same work.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.navigation2.ContainerPalette

/** Restart lambda for a single icon list entry; both kinds call the same composable. */
class IconListSizedLambda(
    val host: IconListModel,
    val arg1: Int,
    val arg2: ContainerPalette,
    val changed: Int,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(composer: Any?, changedParam: Any?) {
        val c = composer as Composer
        // Any kind other than 0 takes the else branch, so every value leads to the same call.
        when (kind) {
            0 -> {
                val dirty = V.d_2.a0(changed or 0x1)
                IconListKt.IconListItem(
                    host,
                    arg1,
                    arg2,
                    c,
                    dirty,
                )
            }
            else -> {
                val dirty = V.d_2.a0(changed or 0x1)
                IconListKt.IconListItem(
                    host,
                    arg1,
                    arg2,
                    c,
                    dirty,
                )
            }
        }
    }
}

package app.ui.compose

import androidx.compose.runtime.Composer

/** Restart lambda for the icon list composable; both kinds call the same composable. */
class IconListLambda(
    val icons: List<*>,
    val changed: Int,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * changedParam is not read.
     */
    override fun invoke(composer: Any?, changedParam: Any?) {
        val c = composer as Composer
        // Both branches make the same call, so kind does not change the result.
        when (kind) {
            0 -> {
                val dirty = V.d_2.a0(changed or 0x1)
                IconListKt.IconList(icons, c, dirty)
            }
            else -> {
                val dirty = V.d_2.a0(changed or 0x1)
                IconListKt.IconList(icons, c, dirty)
            }
        }
    }
}

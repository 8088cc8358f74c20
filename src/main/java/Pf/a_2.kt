package Pf

import theme.AppPalette

/** The default colours by role, packed: [p] the secondary text. */
object a_2 {
    @JvmField
    val p: Long = AppPalette.textSecondary
}

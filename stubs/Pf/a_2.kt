// Stands in for the app's R8-renamed colour file: its colours (packed Compose colours) under their one-letter names, taken from the theme's defaults.
package Pf

import theme.DefaultAccent
import theme.DefaultAlternativeBackground
import theme.DefaultBackground
import theme.DefaultColorOnAccent
import theme.DefaultColorOnBackground
import theme.DefaultCustomColor1
import theme.DefaultCustomColor2
import theme.DefaultDialogBackground
import theme.DefaultDialogBackgroundVariant
import theme.DefaultError
import theme.DefaultErrorVariant
import theme.DefaultOverlay

object a_2 {
    @JvmField val a: Long = DefaultAccent.value.toLong()
    @JvmField val b: Long = DefaultBackground.value.toLong()
    @JvmField val c: Long = DefaultColorOnAccent.value.toLong()
    @JvmField val d: Long = DefaultColorOnBackground.value.toLong()
    @JvmField val e: Long = DefaultAlternativeBackground.value.toLong()
    @JvmField val f: Long = DefaultOverlay.value.toLong()
    @JvmField val g: Long = DefaultError.value.toLong()
    @JvmField val h: Long = DefaultDialogBackground.value.toLong()
    @JvmField val j: Long = DefaultDialogBackgroundVariant.value.toLong()
    @JvmField val k: Long = DefaultErrorVariant.value.toLong()
    @JvmField val m: Long = DefaultCustomColor1.value.toLong()
    @JvmField val n: Long = DefaultCustomColor2.value.toLong()
}

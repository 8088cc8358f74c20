// Stands in for R8's "X0.c_2" (Compose ui-text AndroidParagraphIntrinsics, whose fields are private): e its font family resolver, j the chain of typefaces it resolved.
package X0

import androidx.compose.ui.text.font.FontFamily

class c_2(@JvmField val e: FontFamily.Resolver) {
    @JvmField var j: j_2? = null
}

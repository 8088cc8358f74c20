// Stands in for R8's "J.e_2" (foundation's AnnotatedStringResolveInlineContent): a is InlineChildren(text, inlineContents) in its compiled form.
package J

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import lowered.Lowered

object e_2 {
    /** InlineChildren(text, inlineContents) */
    @JvmStatic
    fun a(text: AnnotatedString, inlineContents: List<*>, composer: Composer, changed: Int) {
        Lowered.call("androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt", "InlineChildren", text, inlineContents, composer, changed)
    }
}

// Stands in for foundation's ClickableText in its compiled form under the name "clickable.ClickableTexts".
package clickable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import lowered.Lowered

object ClickableTexts {
    /** ClickableText(text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick), the composer, its changed flags and the default mask. */
    @JvmStatic
    fun clickableText(
        text: AnnotatedString, modifier: Modifier?, style: TextStyle?, softWrap: Boolean, overflow: Int, maxLines: Int,
        onTextLayout: Function1<*, *>?, onClick: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        Lowered.call(
            "androidx.compose.foundation.text.ClickableTextKt", "ClickableText-4YKlhWE", text, modifier, style, softWrap, overflow,
            maxLines, onTextLayout, onClick, composer, changed, defaults,
        )
    }
}

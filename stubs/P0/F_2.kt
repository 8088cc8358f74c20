// Stands in for R8's "P0.F_2" (Compose ui-text TextLayoutResult): a its input (whose a is the text), f the line of an offset, a(offset) the bidi run direction, j the paragraph direction.
package P0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

class F_2(private val result: TextLayoutResult) {
    val a: Input get() = Input(result.layoutInput.text)

    fun f(offset: Int): Int = result.getLineForOffset(offset)

    fun a(offset: Int): ResolvedTextDirection = result.getBidiRunDirection(offset)

    fun j(offset: Int): ResolvedTextDirection = result.getParagraphDirection(offset)

    class Input(val a: AnnotatedString)
}

// Stands in for R8's "S0.b_2" (Compose ui-text's TypefaceSpan, android.text.style): a span drawing its text in a typeface.
package S0

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** [kind] is R8's merged-class id (1: the typeface span). */
class b_2(@JvmField val typeface: Typeface, @JvmField val kind: Int) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}

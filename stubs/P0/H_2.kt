// Stands in for R8's "P0.H_2" (Compose ui-text TextRange, a value class packed in a Long): H_2(packed) boxes one, b is collapsed.
package P0

import androidx.compose.ui.text.TextRange

/** The range packed in [packed] (start in the high 32 bits, end in the low). */
fun H_2(packed: Long): TextRange = TextRange((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())

object H_2 {
    /** Whether the packed range is empty (start equals end). */
    @JvmStatic
    fun b(packed: Long): Boolean = H_2(packed).collapsed
}

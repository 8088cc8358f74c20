// Stands in for R8's "l0.d_2" (Compose ui CacheDrawScope): a is its cache parameters (their size, packed) and a(block) its onDrawWithContent.
package l0

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** The parameters the cache is built for. */
class CacheParams(private val scope: CacheDrawScope) {
    /** The size drawn into, packed. */
    fun getSize_NH_jbRc(): Long =
        (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)
}

val CacheDrawScope.a: CacheParams get() = CacheParams(this)

/** onDrawWithContent */
fun CacheDrawScope.a(block: (ContentDrawScope) -> Unit): DrawResult = onDrawWithContent(block)

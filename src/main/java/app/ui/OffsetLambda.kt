/*
 * A three-argument function object that shifts the first two arguments by dx and dy and hands them
 * to layer.b.i.
 */
package app.ui

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import E.b
import E0.i

import kotlin.jvm.internal.Lambda

class OffsetLambda(
    val layer: LazyLayoutMeasureScope,
    val position: Long,
    val dx: Int,
    val dy: Int,
    val tag: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // p1 and p2 must be Numbers and p3 a one-argument function. Each shifted value is combined
        // with position, so p1 4 with dx 2 reaches Xf.a_2.z as 6.
        return layer.b.i(
            Xf.a_2.z(
                (p1 as Number).toInt() + dx,
                position
            ),
            Xf.a_2.y(
                (p2 as Number).toInt() + dy,
                position
            ),
            emptyMap<Any?, Any?>(),
            p3 as Function1<*, *>
        )
    }
}

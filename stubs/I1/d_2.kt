// Stands in for R8's "I1.d_2" (androidx.core's EdgeEffectCompat before API 31): a onPull.
package I1

import android.widget.EdgeEffect

object d_2 {
    @JvmStatic
    fun a(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float) = edgeEffect.onPull(deltaDistance, displacement)
}

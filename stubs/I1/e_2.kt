// Stands in for R8's "I1.e_2" (androidx.core's EdgeEffectCompat on API 31): c onPullDistance, b getDistance.
package I1

import android.widget.EdgeEffect
import androidx.core.widget.EdgeEffectCompat

object e_2 {
    @JvmStatic
    fun c(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement)

    @JvmStatic
    fun b(edgeEffect: EdgeEffect): Float = EdgeEffectCompat.getDistance(edgeEffect)
}

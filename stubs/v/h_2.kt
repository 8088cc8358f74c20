// Stands in for R8's "v.h_2" (animation-core AnimateAsStateKt): a is animateDpAsState(targetValue, animationSpec, finishedListener) in compiled form.
package v

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object h_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(targetValue: Float, animationSpec: Any?, finishedListener: Any?, composer: Composer, changed: Int, defaults: Int): State<Any?> =
        lowered.Lowered.call(
            "androidx.compose.animation.core.AnimateAsStateKt", "animateDpAsState-Kz89ssw",
            targetValue, animationSpec, finishedListener, composer, changed, defaults,
        ) as State<Any?>
}

// Stands in for R8's "v.d0_2" (animation-core TargetBasedAnimation): made from a spec, a type converter, the initial and target values and an initial velocity.
package v

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter

@Suppress("UNCHECKED_CAST")
fun d0_2(spec: AnimationSpec<*>, converter: TwoWayConverter<*, *>, initialValue: Any?, targetValue: Any?, initialVelocity: AnimationVector?): TargetBasedAnimation<Any?, AnimationVector> =
    TargetBasedAnimation<Any?, AnimationVector>(animationSpec = spec as AnimationSpec<Any?>, typeConverter = converter as TwoWayConverter<Any?, AnimationVector>, initialValue = initialValue, targetValue = targetValue, initialVelocityVector = initialVelocity)

// Stands in for R8's "v.d_2" (Compose animation-core Animatable): d its value; d_2(...) its constructor.
package v

import androidx.compose.animation.core.Animatable

typealias d_2 = Animatable<*, *>

fun Animatable<*, *>.d(): Any? = value

/** e snaps it to a value. */
@Suppress("UNCHECKED_CAST")
suspend fun Animatable<*, *>.e(value: Any?) {
    (this as Animatable<Any?, *>).snapTo(value)
}

/** internalState */
val Animatable<*, *>.c: androidx.compose.animation.core.AnimationState<*, *>
    get() = AnimationCoreAccess.internalState(this)

/** Animatable's statics, called as v.AnimatableStatics.a(...): a is its private clampToBounds, through the library's own public accessor. */
object AnimatableStatics {
    fun a(animatable: Animatable<*, *>, value: Any?): Any? = AnimationCoreAccess.clampToBounds(animatable, value)
}

/** Animatable(initialValue, typeConverter, visibilityThreshold, label), bit 3 of mask leaving the label at its default. */
@Suppress("UNCHECKED_CAST")
fun d_2(initialValue: Any?, typeConverter: androidx.compose.animation.core.TwoWayConverter<*, *>, visibilityThreshold: Any?, mask: Int): Animatable<*, *> =
    Animatable(
        initialValue, typeConverter as androidx.compose.animation.core.TwoWayConverter<Any?, androidx.compose.animation.core.AnimationVector>,
        visibilityThreshold, "Animatable",
    )

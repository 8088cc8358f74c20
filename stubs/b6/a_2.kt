// Stands in for Lottie's Keyframe (com.airbnb.lottie.value.Keyframe) under its R8 name.
package b6

typealias a_2 = com.airbnb.lottie.value.Keyframe<Any?>

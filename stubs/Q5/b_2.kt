// Stands in for Lottie's BaseKeyframeAnimation.KeyframesWrapper (package-private there) under its R8 name: isEmpty, c isValueChanged, d currentKeyframe, f isCachedValueEnabled, h startDelayProgress, j endProgress.
package Q5

interface b_2 {
    fun isEmpty(): Boolean

    fun c(progress: Float): Boolean

    fun d(): b6.a_2

    fun f(progress: Float): Boolean

    fun h(): Float

    fun j(): Float
}

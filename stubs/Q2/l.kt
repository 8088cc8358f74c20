// Stands in for Lottie's BaseKeyframeAnimation.KeyframesWrapper under its R8 name (package-private in Lottie, so written out): isEmpty, c isCachedValueEnabled, d getCurrentKeyframe, f isValueChanged, h getStartDelayProgress, j getEndProgress.
package Q2

interface l {
    fun isEmpty(): Boolean
    fun c(progress: Float): Boolean
    fun d(): b6.a_2
    fun f(progress: Float): Boolean
    fun h(): Float
    fun j(): Float
}

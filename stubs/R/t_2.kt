// Stands in for R8's "R.t_2" (material-ripple RippleHostView): b starts a ripple, d ends it.
package R

open class t_2 {
    @JvmField var pressed: Any? = null

    fun b(interaction: Any?, bounded: Boolean, size: Long, radius: Int, color: Long, alpha: Float, onInvalidate: () -> Unit) {
        pressed = interaction
        onInvalidate()
    }

    fun d() {
        pressed = null
    }
}

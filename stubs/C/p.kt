// Stands in for R8's "C.p" (a merged draw-block lambda): runs the draw of its owner.
package C

class p(val owner: Any?, val kind: Int, val canvas: Any?, val layer: Any?) : () -> Unit {
    override fun invoke() {}
}

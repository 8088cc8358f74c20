// Stands in for R8's "T.r_2" (material3 DraggableAnchorsConfig): a maps each anchor to its position.
package T

open class r_2 {
    @JvmField val a = LinkedHashMap<Any?, Float>()
}

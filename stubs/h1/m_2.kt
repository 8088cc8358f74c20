// Stands in for R8's "h1.m_2" (ConstraintLayout-compose's ConstraintLayoutScope; the code writes the scope's private references holder and child count, which constraintlayout-compose 1.1.1 keeps private in its final ConstraintLayoutScope, so the scope is drawn plainly): a its constraint tasks, c how many references this pass handed out, b the holder createRefs() keeps, a() createRef().
package h1

open class m_2 {
    @JvmField val a: ArrayList<Any?> = ArrayList()
    @JvmField var c: Int = 0
    @JvmField var b: Qc.e_2? = null
    private val references = ArrayList<Any>()

    /** createRef: the next child's reference, made on the first pass and handed out again on later ones. */
    fun a(): Any {
        val reference = references.getOrNull(c) ?: Any().also { references.add(it) }
        c++
        return reference
    }
}

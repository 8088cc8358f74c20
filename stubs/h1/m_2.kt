// Stands in for R8's "h1.m_2" (ConstraintLayout-compose's ConstraintLayoutScope; ConstraintLayout is served by no registry this build reaches): a its constraint tasks, c how many references this pass handed out, b the holder createRefs() keeps, a() createRef().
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

// Stands in for R8's "Ld.v_2" (kotlin-reflect's internal KotlinType): q0 refines it with a type refiner; annotations, I its type arguments, b0 its type constructor (whose f is the classifier).
package Ld

abstract class v_2 {
    abstract fun q0(refiner: Md.f_2): v_2

    open val annotations: Xc.h_2 get() = Xc.g_2.a

    open fun I(): List<Q_2> = emptyList()

    open fun b0(): Constructor = Constructor(null)

    class Constructor(private val descriptor: Wc.h_2?) {
        fun f(): Wc.h_2? = descriptor
    }
}

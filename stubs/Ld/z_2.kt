// Stands in for R8's "Ld.z_2" (kotlin-reflect's internal SimpleType): a class type with its annotations and arguments.
package Ld

class z_2(
    override val annotations: Xc.h_2,
    private val descriptor: Wc.e_2,
    private val arguments: List<Q_2>,
) : v_2() {
    override fun q0(refiner: Md.f_2): v_2 = this

    override fun I(): List<Q_2> = arguments

    override fun b0(): Constructor = Constructor(descriptor)
}

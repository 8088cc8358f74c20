// Stands in for R8's "Xc.i_2" (kotlin-reflect's internal AnnotationsImpl): annotations from a list; kind is the R8 class id.
package Xc

class i_2(private val annotations: List<k_2>, kind: Int) : h_2 {
    override fun iterator(): Iterator<k_2> = annotations.iterator()
}

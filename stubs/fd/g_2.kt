// Stands in for R8's "fd.g_2" (kotlin-reflect's internal SpecialGenericSignatures): d the names of the collection members whose parameters Java erases, c their JVM signatures.
package fd

object g_2 {
    private val erased = listOf("containsAll", "removeAll", "retainAll")

    @JvmField val d: Set<ud.f_2> = erased.map { ud.f_2(it) }.toSet()

    @JvmField val c: Set<String> = erased.map { "java/util/Collection.$it(Ljava/util/Collection;)Z" }.toSet()
}

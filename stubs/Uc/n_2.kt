// Stands in for R8's "Uc.n_2" (kotlin-reflect's internal FunctionTypeKindExtractor): c the default one, a the kind and arity of a class name in a package.
package Uc

class n_2(private val kinds: List<l>) {
    fun a(className: String, packageFqName: Bd.f_2.FqName): KindWithArity? {
        for (kind in kinds) {
            if (kind.packageFqName != packageFqName.a || !className.startsWith(kind.classNamePrefix)) continue
            val arity = className.substring(kind.classNamePrefix.length).toIntOrNull() ?: continue
            return KindWithArity(kind, arity)
        }
        return null
    }

    class KindWithArity(@JvmField val a: l, @JvmField val b: Int)

    companion object {
        @JvmField val c: n_2 = n_2(listOf(h_2.c, k_2.c))
    }
}

// Stands in for R8's "Ed.n_2" (kotlin-reflect's MemberScope.Empty): b the empty scope.
package Ed

object n_2 {
    @JvmField val b: o_2 = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Empty.INSTANCE
}

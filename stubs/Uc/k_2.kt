// Stands in for R8's "Uc.k_2" (kotlin-reflect's internal FunctionTypeKind.SuspendFunction): c the kind.
package Uc

class k_2 private constructor() : l("kotlin.coroutines", "SuspendFunction") {
    companion object {
        @JvmField val c: k_2 = k_2()
    }
}

// Stands in for R8's "Uc.h_2" (kotlin-reflect's internal FunctionTypeKind.Function): c the kind.
package Uc

class h_2 private constructor() : l("kotlin", "Function") {
    companion object {
        @JvmField val c: h_2 = h_2()
    }
}

// Stands in for R8's "Uc.l" (kotlin-reflect's internal FunctionTypeKind): the package and class name prefix of a function type kind.
package Uc

abstract class l(val packageFqName: String, val classNamePrefix: String)

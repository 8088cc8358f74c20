// Stands in for R8's "Ld.d0_2" (kotlin-reflect's Variance).
package Ld

typealias d0_2 = kotlin.reflect.jvm.internal.impl.types.Variance

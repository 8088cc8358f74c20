// Stands in for R8's "Qc.u0_2" (kotlin-reflect's KotlinReflectionInternalError).
package Qc

typealias u0_2 = kotlin.reflect.jvm.internal.KotlinReflectionInternalError

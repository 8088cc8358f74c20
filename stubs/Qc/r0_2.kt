// Stands in for R8's "Qc.r0_2" (kotlin-reflect's KTypeImpl): b gives its Java type, through kotlin-reflect's public javaType.
package Qc

import kotlin.reflect.KType
import kotlin.reflect.jvm.javaType

typealias r0_2 = KType

/** computeJavaType */
val KType.b: (() -> java.lang.reflect.Type)?
    get() = { javaType }

// Stands in for R8's "Qc.r0_2" (kotlin-reflect's internal KTypeImpl): a its KotlinType, here read from the public KType (its class, with the class's kind); b gives its Java type, through kotlin-reflect's public javaType.
package Qc

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.jvm.javaType

typealias r0_2 = KType

/** The type's KotlinType: its constructor's declaration is the class the type names, of the kind the Java class declares. */
val KType.a: Ld.v_2
    get() {
        val type = classifier as? KClass<*>
        val descriptor = type?.let {
            val kind = when {
                it.java.isAnnotation -> Wc.f_2.ANNOTATION_CLASS
                it.java.isInterface -> Wc.f_2.INTERFACE
                it.java.isEnum -> Wc.f_2.ENUM_CLASS
                else -> Wc.f_2.CLASS
            }
            Wc.e_2(Bd.f_2.FqName(it.qualifiedName ?: it.java.name), kind)
        }
        return object : Ld.v_2() {
            override fun q0(refiner: Md.f_2): Ld.v_2 = this

            override fun b0(): Constructor = Constructor(descriptor)
        }
    }

/** computeJavaType */
val KType.b: (() -> java.lang.reflect.Type)?
    get() = { javaType }

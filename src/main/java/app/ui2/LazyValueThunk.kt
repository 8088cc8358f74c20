/*
 * Holds a deferred computation picked by first, with second, third and fourth carrying that mode's
 * inputs, and runs it on invoke. Mode 0 calls a stored two-argument function with a position and a
 * value, as LazyItemContent sets up for tabs. Mode 1 finds the Java type for one type argument,
 * and any other mode builds an array of SerialDescriptor objects. The first constructor always
 * picks mode 2, while the second takes the mode from its last argument.
 */
package app.ui2

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlinx.serialization.descriptors.SerialDescriptor
import Qc.r0_2
import Qc.b
import callback.Callback2
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import se.e

class LazyValueThunk : Callback2 {
    /**
     * Mode selector read by invoke and fixed at construction.
     */
    val first: Int

    /**
     * A function in mode 0, the r0_2 value in mode 1, and the name prefix String in the descriptor
     * mode.
     */
    val second: Any?

    val third: Int

    /**
     * The value argument in mode 0, the holder of the argument list in mode 1, and the owner
     * SerialDescriptor otherwise.
     */
    val fourth: Any?

    constructor(count: Int, name: String, owner: SerialDescriptor) : super() {
        this.first = 2
        this.third = count
        this.second = name
        this.fourth = owner
    }

    /**
     * Any caseIndex other than 0 or 1 reaches the descriptor branch, which casts target to String
     * and value to SerialDescriptor.
     */
    constructor(target: Any?, index: Int, value: Any?, caseIndex: Int) : super() {
        this.first = caseIndex
        this.second = target
        this.third = index
        this.fourth = value
    }

    override final operator fun invoke(): Any {
        when (this.first) {
            0 -> {
                val function2 = this.second as Function2<Int, Any?, Any?>
                val integer1 = this.third
                val integer2 = this.fourth
                // The function's return value is discarded, and the thunk returns Unit.
                function2.invoke(Integer.valueOf(integer1), integer2)
                return Unit
            }
            1 -> {
                // Resolves the Java type of the type argument at position [third].
                val kType = this.second as r0_2
                val javaTypeValue = kType.b
                // A null kType.b, or a null result from it, leaves type null, which matches no
                // case below and ends in the non-generic error.
                val type: Type? = if (javaTypeValue != null) javaTypeValue.invoke() as Type? else null
                val componentType: Type
                if (type is Class<*>) {
                    // A plain class yields its component type when it is an array and Object
                    // otherwise, without checking the position.
                    componentType = if (type.isArray) type.componentType else Any::class.java
                } else if (type is GenericArrayType) {
                    if (this.third != 0) {
                        throw KotlinReflectionInternalError("Array type has been queried for a non-0th argument: $kType")
                    }
                    componentType = type.genericComponentType
                } else {
                    if (type !is ParameterizedType) {
                        throw KotlinReflectionInternalError("Non-generic type has been queried for arguments: $kType")
                    }
                    // fourth's value must be a List of types; a position past its end throws
                    // IndexOutOfBoundsException.
                    var argument = ((this.fourth as sc.i_2<*>).value as List<*>)[this.third] as Type
                    if (argument is WildcardType) {
                        // A wildcard is replaced by a result taken from its lower bounds, or from
                        // its upper bounds when that is null.
                        argument = tc.m_2.v(argument.lowerBounds) as Type?
                            ?: tc.m_2.u(argument.upperBounds) as Type
                    }
                    componentType = argument
                }
                return componentType
            }
            else -> {
                val intValue = this.third
                val owner = this.fourth as SerialDescriptor
                // A count of 0 returns an empty array, and a negative count throws
                // NegativeArraySizeException.
                val descriptors = arrayOfNulls<SerialDescriptor>(intValue)
                val size = descriptors.size
                for (i in 0 until size) {
                    // Each name joins the prefix with owner.e[i], so prefix Pair and count 2 give
                    // Pair.<e[0]> and Pair.<e[1]>; owner.e needs at least count entries.
                    descriptors[i] = Ga.f_2.G(
                        "${this.second as String}.${owner.e[i]}",
                        qe.l.k,
                        arrayOf<SerialDescriptor>(),
                        qe.i_2.i
                    )
                }
                return descriptors
            }
        }
    }
}

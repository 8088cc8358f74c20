package reflection

import java.lang.reflect.Method

/** The reflected comparison: invoked on one value with another, it gives their order. */
object AdInstance {
    @JvmField
    val compareMethod = ReflectedMethod(Comparable::class.java.getMethod("compareTo", Any::class.java))
}

/** A reflected method, invoked on a receiver with arguments. */
class ReflectedMethod(val method: Method) {
    fun invoke(receiver: Any?, vararg args: Any?): Any? = method.invoke(receiver, *args)
}

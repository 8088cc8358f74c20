// Helper of the R8 stubs: calls a library's compiled function by its JVM name (names mangled for value classes, e.g. "Text--4IGK_g", can't be written in Java or Kotlin).
package lowered

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object Lowered {
    private val cache = ConcurrentHashMap<String, Method>()

    private fun box(type: Class<*>): Class<*> = when (type) {
        java.lang.Integer.TYPE -> java.lang.Integer::class.java
        java.lang.Long.TYPE -> java.lang.Long::class.java
        java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
        java.lang.Float.TYPE -> java.lang.Float::class.java
        java.lang.Double.TYPE -> java.lang.Double::class.java
        java.lang.Character.TYPE -> java.lang.Character::class.java
        java.lang.Short.TYPE -> java.lang.Short::class.java
        java.lang.Byte.TYPE -> java.lang.Byte::class.java
        else -> type
    }

    private fun fits(method: Method, args: Array<out Any?>): Boolean =
        method.parameterTypes.withIndex().all { (index, type) ->
            val arg = args[index]
            if (arg == null) !type.isPrimitive else box(type).isInstance(arg)
        }

    /** Calls the public method [name] of [receiver] whose parameters fit [args]. */
    fun callMember(receiver: Any, name: String, vararg args: Any?): Any? {
        val method = receiver.javaClass.methods.firstOrNull { it.name == name && it.parameterCount == args.size && fits(it, args) }
            ?: throw NoSuchMethodError("${receiver.javaClass.name}.$name")
        try {
            return method.invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    }

    /** Calls the static method [name] of [owner] whose parameters fit [args]. */
    fun call(owner: String, name: String, vararg args: Any?): Any? {
        val key = owner + "#" + name + "#" + args.joinToString(",") { it?.javaClass?.name ?: "null" }
        val method = cache.getOrPut(key) {
            Class.forName(owner).methods.firstOrNull {
                it.name == name && it.parameterCount == args.size && java.lang.reflect.Modifier.isStatic(it.modifiers) && fits(it, args)
            } ?: throw NoSuchMethodError("$owner.$name for $key")
        }
        try {
            return method.invoke(null, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    }
}

/**
 * Runs [content] in [composer], the way compiled code runs a composable it got as a lambda: the
 * bridge for code that holds a Composer and its changed flags instead of being @Composable.
 */
@Suppress("UNCHECKED_CAST")
fun composeIn(composer: androidx.compose.runtime.Composer, changed: Int = 0, content: @androidx.compose.runtime.Composable () -> Unit) {
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
}

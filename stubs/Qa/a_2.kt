// Stands in for the Facebook SDK's CrashShieldHandler under its R8 name: b tells whether a class has crashed before (none here), a records a crash of one.
package Qa

object a_2 {
    private val crashed = java.util.Collections.synchronizedSet(HashSet<Class<*>>())

    @JvmStatic fun b(owner: Class<*>): Boolean = owner in crashed

    @JvmStatic fun a(owner: Class<*>, error: Throwable) {
        crashed.add(owner)
    }
}

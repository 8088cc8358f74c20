// Stands in for R8's "io.ktor.utils.io.A_2" (ktor-io's ExceptionUtilsJvm): b tries to copy an exception with its cause.
package io.ktor.utils.io

object A_2 {
    @JvmStatic
    fun <E : Throwable> b(exception: E, cause: Throwable): E? = tryCopyException(exception, cause)
}

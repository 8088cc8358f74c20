// Stands in for the R8-renamed dagger.internal.Preconditions (checkNotNullFromProvides), with the static helpers R8 merged into it (c0: stack trace lines).
package xa

object i_2 {
    @JvmStatic
    fun <T : Any> X(value: T?): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)!!

    /** The lines of a throwable's stack trace (analytics error details). */
    @JvmStatic
    fun c0(throwable: Throwable): List<String> = throwable.stackTrace.map { it.toString() }
}

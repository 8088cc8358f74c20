// Stands in for the R8-renamed dagger.internal.Preconditions (checkNotNullFromProvides); c0, merged under the same name, gives the top of a stack trace.
package xa

object i_2 {
    /** The top of a throwable's stack trace, one line per frame. */
    @JvmStatic
    fun c0(throwable: Throwable): List<String> = throwable.stackTrace.take(50).map { it.toString() }

    @JvmStatic
    fun <T : Any> X(value: T?): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)!!
}

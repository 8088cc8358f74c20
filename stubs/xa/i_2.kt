// Stands in for the R8-renamed dagger.internal.Preconditions (checkNotNullFromProvides).
package xa

object i_2 {
    @JvmStatic
    fun <T : Any> X(value: T?): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)!!
}

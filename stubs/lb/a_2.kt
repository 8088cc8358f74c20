// Stands in for the R8-renamed dagger.internal.DoubleCheck (provider: one instance, made on first get).
package lb

import dagger.internal.DoubleCheck

object a_2 {
    @JvmStatic
    fun a(delegate: javax.inject.Provider<Any>): javax.inject.Provider<Any> = DoubleCheck.provider(delegate)
}

// Stands in for kotlin.Unit under the invented name "stdlib.Unit", whose INSTANCE the decompiled lambdas return.
package stdlib

object Unit {
    @JvmField
    val INSTANCE: kotlin.Unit = kotlin.Unit
}

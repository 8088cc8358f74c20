// Stands in for R8's "sc.E_2" (kotlin.Unit): a is Unit.INSTANCE.
package sc

object E_2 {
    @JvmField
    val a: Unit = Unit
}

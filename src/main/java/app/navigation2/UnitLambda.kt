/*
 * No-op callback for any parameter that takes a () -> Unit.
 */
package app.navigation2

object UnitLambda : () -> Unit {
    override fun invoke() = Unit
}

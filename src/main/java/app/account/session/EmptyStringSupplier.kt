/*
 * Supplies an empty string from any of five shared instances, each a separate function object with
 * identical behaviour.
 */
package app.account.session

class EmptyStringSupplier private constructor() : () -> String {
    companion object {
        val emptyFirst = EmptyStringSupplier()
        val emptySecond = EmptyStringSupplier()
        val emptyThird = EmptyStringSupplier()
        val emptyFourth = EmptyStringSupplier()
        val DEFAULT = EmptyStringSupplier()
    }

    override fun invoke(): String {
        return ""
    }
}

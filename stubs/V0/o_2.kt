// Stands in for R8's "V0.o_2" (Compose ui-text ImeAction): a compares two actions in their int form.
package V0

object o_2 {
    @JvmStatic
    fun a(first: Int, second: Int): Boolean = first == second
}

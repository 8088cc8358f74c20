// Stands in for R8's "L.C_2" (a Compose text-field session's edit callback): a hands an edit command on.
package L

class C_2(@JvmField val onEditCommand: (V0.i_2) -> Unit) {
    fun a(command: V0.i_2) = onEditCommand(command)
}

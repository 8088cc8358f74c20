// Stands in for R8's "L.C_2" (a Compose text-field session's edit callback): a hands an edit command on.
package L

import androidx.compose.ui.text.input.EditCommand

class C_2(@JvmField val onEditCommand: (EditCommand) -> Unit) {
    fun a(command: EditCommand) = onEditCommand(command)
}

package app.ui.cast

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import lowered.composeIn

/** The icon of a toggle, chosen by [kind]: 7 a check box, ticked while [state] is true. */
class ToggleIconContent(private val state: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer, changed) {
        Icon(if (state.value == true) Icons.Filled.CheckBox else Icons.Filled.CheckBoxOutlineBlank, contentDescription = null)
    }
}

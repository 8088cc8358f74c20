package app.ui.state

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation2.StateValueGetter
import lowered.composeIn

/** The state views as compiled code calls them. */
object StateViews {
    /** The value [getter] reads, as text; a click hands that value to [onValue]. */
    fun StateContent(getter: StateValueGetter, onValue: (Any?) -> Any?, composer: Composer, changed: Int) = composeIn(composer, changed) {
        val value = getter()
        Text(value?.toString().orEmpty(), Modifier.clickable { onValue(value) })
    }
}

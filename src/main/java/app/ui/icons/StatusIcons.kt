package app.ui.icons

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lowered.composeIn

/** The status icons as compiled code calls them. */
object StatusIcons {
    /** The icon of a status that went through, 64 dp; [modifier] null when the call left it out. */
    fun StatusIcon(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = composeIn(composer, changed) {
        Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = (modifier ?: Modifier).size(64.dp))
    }
}

package app.ui.date

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import lowered.composeIn

/** The date pickers' icons, as compiled content lambdas. */
object DateIcons {
    /** The calendar icon. */
    val calendar: (Composer, Int) -> Unit = { composer, changed -> composeIn(composer, changed) { Icon(Icons.Filled.DateRange, contentDescription = null) } }
}

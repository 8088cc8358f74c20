package app.field

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import theme.LocalAppColors

/** The slots of the app's input fields: the pen before the text. */
object InputFieldSlots {
    val leadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null, tint = LocalAppColors.current.iconColor) }
}

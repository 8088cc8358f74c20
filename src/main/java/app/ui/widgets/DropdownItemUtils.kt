package app.ui.widgets

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The pieces of a menu's items. */
object DropdownItemUtils {
    /** A menu item's label [text], in [style] and the packed colour [color] (the style's when unspecified). */
    @Composable
    fun DropdownItemText(text: String, style: TextStyle = LocalTextStyle.current, color: Long = Color.Unspecified.value.toLong()) {
        Text(text, style = style, color = Color(color.toULong()))
    }
}

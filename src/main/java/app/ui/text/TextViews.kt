package app.ui.text

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import lowered.composeIn

/** The text views as compiled code calls them. */
object TextViews {
    /** [text] underlined as a link; a click is [onClick]. */
    fun LinkText(text: String, onClick: () -> Any?, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Text(text, Modifier.clickable { onClick() }, textDecoration = TextDecoration.Underline)
    }
}

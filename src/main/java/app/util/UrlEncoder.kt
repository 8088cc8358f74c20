package app.util

import androidx.compose.runtime.Composer
import app.links.LinkState
import app.ui.text.TextViews
import java.net.URLEncoder

/** Encodes a value for a URL's query or path, as UTF-8. */
object UrlEncoder {
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /** [state]'s link text; a click is [onClick]. */
    fun LinkView(onClick: () -> Any?, state: LinkState, composer: Composer, changed: Int) =
        TextViews.LinkText(state.text, onClick, composer, changed)
}

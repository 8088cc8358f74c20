package app.ui.compose

import androidx.compose.runtime.Composer
import app.content.ContentSettings

/** A screen's content, drawn with the settings it is shown with. */
fun interface ContentLambda {
    fun invoke(settings: ContentSettings, composer: Composer, changed: Int)
}

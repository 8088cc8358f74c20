/*
 * Draws a full-width section with a tappable title above its content. The content arrives as an
 * untyped function and is cast to a composable lambda before it runs. The overload that takes a
 * composer and change flags passes them to composeIn with a call to the composable overload.
 */
package app.analytics

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lowered.composeIn

/** The tracked pages' sections. */
object Analytics {
    /** A section: [title] (a tap runs [onClick]) over its [content]. */
    @JvmName("TitledSectionComposable")
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun TitledSection(title: String, content: Function2<Any?, Any?, Any?>, onClick: () -> Any?) {
        Column(Modifier.fillMaxWidth()) {
            // Clickable comes before padding, so the 16 dp padding sits inside the tap area.
            Text(title, Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp))
            (content as @Composable () -> Unit)()
        }
    }

    fun TitledSection(title: String, content: Function2<Any?, Any?, Any?>, onClick: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer, changed) { TitledSection(title, content, onClick) }
}

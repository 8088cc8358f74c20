package app.ui.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import lowered.composeIn

/** The section views as compiled code calls them. */
object SectionViews {
    /** [section]'s title over [content], which is given the section. */
    fun Section(section: SectionModel, content: ComposableLambda, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Column {
            Text(section.title)
            content.invoke(section, currentComposer, 0)
        }
    }
}

package app.ui.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import lowered.composeIn

/** The section item views as compiled code calls them. */
object SectionItemViews {
    /** [item]'s title over [content], which is given the item. */
    fun SectionItem(item: SectionItemModel, content: ComposableLambda, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Column {
            Text(item.title)
            content.invoke(item, currentComposer, 0)
        }
    }
}

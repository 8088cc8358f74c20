// Stands in for Compose foundation's Arrangement (vertical arrangements), under the invented name "app.ui.box.ArrangementSpec".
package app.ui.box

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object ArrangementSpec {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.spacedBy(space). */
    fun spaced(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}

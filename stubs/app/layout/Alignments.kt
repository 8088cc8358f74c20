// Stands in for Compose ui's Alignment constants, under the invented name "app.layout.Alignments".
package app.layout

import androidx.compose.ui.Alignment

object Alignments {
    /** The alignment of a box's content: centred. */
    @JvmField val contentAlignment: Alignment = Alignment.Center
}

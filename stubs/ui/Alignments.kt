// Stands in for Compose ui's Alignment.Companion (the alignments the app's layouts use) under the name "ui.Alignments".
package ui

import androidx.compose.ui.Alignment

object Alignments {
    /** Alignment.Start, a Column's default. */
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start

    /** Alignment.Top, a Row's default. */
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.Top

    /** Alignment.CenterVertically */
    @JvmField val verticalCenter: Alignment.Vertical = Alignment.CenterVertically
}

// Stands in for Compose ui's horizontal Alignment constants, under the invented name "app.ui.align.AlignmentSpec".
package app.ui.align

import androidx.compose.ui.Alignment

object AlignmentSpec {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}

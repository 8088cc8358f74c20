// Stands in for Compose's ContentScale companion values, R8-renamed.
package scaling

import androidx.compose.ui.layout.ContentScale

object ScaleModes {
    val forwardArrowScale: ContentScale = ContentScale.Fit
}

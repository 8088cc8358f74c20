// Stands in for R8's "q0.c_2" (Compose ui ContentDrawScope): i0 is drawContent.
package q0

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

fun ContentDrawScope.i0() = drawContent()

// Stands in for R8's "a1.f_2" (Compose ui-text LineHeightStyle.Alignment's companion): a the centred alignment.
package a1

import androidx.compose.ui.text.style.LineHeightStyle

object f_2 {
    val a: LineHeightStyle.Alignment = LineHeightStyle.Alignment.Center
}

// Stands in for R8's "O.m0_2" (compose-material's DefaultButtonElevation, private to material): a the default, b the pressed, c the disabled, d the hovered and e the focused elevation.
package O

import androidx.compose.ui.unit.Dp

class m0_2(val a: Dp, val b: Dp, val c: Dp, val d: Dp, val e: Dp)

// Stands in for R8's "O.i0_2" (compose-material's DefaultButtonColors, private to material): a the background, b the content, c the disabled background and d the disabled content colour.
package O

import androidx.compose.ui.graphics.Color

class i0_2(val a: Color, val b: Color, val c: Color, val d: Color)

// Stands in for R8's "m0.o_2" (Compose ui FocusRequester): b requests focus.
package m0

import androidx.compose.ui.focus.FocusRequester

fun FocusRequester.b() = requestFocus()

// Stands in for R8's "androidx.compose.ui.platform.a_2", a Modifier function of Compose ui's platform package whose R8 form takes only the modifier; which one it is the code does not show, so the modifier is handed on as it is.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier
}

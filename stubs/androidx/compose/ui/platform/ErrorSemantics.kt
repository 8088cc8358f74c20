// Stands in for Compose ui's error semantics (SemanticsPropertyReceiver.error), under the invented name "androidx.compose.ui.platform.ErrorSemantics".
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics

object ErrorSemantics {
    /** Marks [modifier]'s element as an error message for accessibility services. */
    fun errorLabel(modifier: Modifier): Modifier = modifier.semantics { error("") }
}

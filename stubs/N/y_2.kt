// Stands in for R8's "N.y_2" (foundation's SelectionHandlesKt): c is the semantics key of a selection handle's info.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package N

import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.semantics.SemanticsPropertyKey

object y_2 {
    val c: SemanticsPropertyKey<SelectionHandleInfo> get() = SelectionHandleInfoKey
}

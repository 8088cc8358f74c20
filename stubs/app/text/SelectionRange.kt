// Stands in for Compose ui-text TextRange equality, called as "app.text.SelectionRange".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.compose.ui.text.TextRange

internal object SelectionRange {
    fun equalsPacked(first: TextRange, second: TextRange): Boolean = first == second
}

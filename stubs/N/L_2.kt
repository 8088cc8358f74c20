// Stands in for R8's "N.L_2" (foundation TextFieldSelectionManager).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package N

internal typealias L_2 = androidx.compose.foundation.text.selection.TextFieldSelectionManager

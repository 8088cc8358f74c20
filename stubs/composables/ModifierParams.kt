// Stands in for a sheet's content lambda type (@Composable ColumnScope.() -> Unit) under the invented name "composables.ModifierParams".
package composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

typealias ModifierParams = @Composable ColumnScope.() -> Unit

// Stands in for R8's "N0.b_2" (Compose ui CollectionInfo): a its row count, b its column count.
package N0

import androidx.compose.ui.semantics.CollectionInfo

val CollectionInfo.a: Int get() = rowCount
val CollectionInfo.b: Int get() = columnCount

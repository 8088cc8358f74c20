// Stands in for Compose foundation PagerLayoutIntervalContent under the name "app.grid.DetailUiState".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.grid

internal typealias DetailUiState = androidx.compose.foundation.pager.PagerLayoutIntervalContent

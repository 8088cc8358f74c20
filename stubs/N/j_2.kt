// Stands in for R8's "N.j_2" (foundation's text selection OffsetProvider: where a handle stands, packed).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package N

typealias j_2 = androidx.compose.foundation.text.selection.OffsetProvider

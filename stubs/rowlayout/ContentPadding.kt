// Stands in for foundation-layout's PaddingValues under the name "rowlayout.ContentPadding".
package rowlayout

typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues

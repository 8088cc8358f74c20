// Stands in for Compose foundation's PaddingValues (a scaffold content slot's padding) under the name the app's code gives it.
package layout

typealias SerializedNode = androidx.compose.foundation.layout.PaddingValues

// Stands in for Compose runtime MutableVector of Modifier.Node under the name "app.vector.NodeStack".

package app.vector

internal typealias NodeStack = androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.Modifier.Node>

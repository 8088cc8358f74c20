// Stands in for the Compose construction that DispatchLambda calls as "app.vector.NodeStack".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.vector

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

internal fun NodeStack(content: Array<Modifier.Node?>): MutableVector<Modifier.Node> = MutableVector(content as Array<Modifier.Node>, 0)

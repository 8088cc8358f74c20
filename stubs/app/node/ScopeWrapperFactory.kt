// Stands in for the Compose construction that DispatchLambda calls as "app.node.ScopeWrapper".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.node

import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.node.LookaheadCapablePlaceable

internal fun ScopeWrapper(placeable: LookaheadCapablePlaceable): RulerScope = placeable.rulerScope

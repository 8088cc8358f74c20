// Stands in for Compose ui-graphics' PathNode.CurveTo and PathNode.RelativeCurveTo, under the invented names "app.vector.CurveNode" and "app.vector.RelativeCurveNode".
package app.vector

typealias CurveNode = androidx.compose.ui.graphics.vector.PathNode.CurveTo

typealias RelativeCurveNode = androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo

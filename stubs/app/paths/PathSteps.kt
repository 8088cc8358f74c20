// Stands in for Compose ui-graphics' PathBuilder (a vector path's nodes, added step by step), under the invented name "app.paths.PathSteps".
package app.paths

import androidx.compose.ui.graphics.vector.PathNode

class PathSteps(capacity: Int) {
    /** The path's nodes in drawing order; callers may add nodes to it directly. */
    @JvmField val nodes: ArrayList<PathNode> = ArrayList(capacity)

    fun moveTo(x: Float, y: Float): PathSteps = add(PathNode.MoveTo(x, y))
    fun lineTo(x: Float, y: Float): PathSteps = add(PathNode.LineTo(x, y))
    fun lineBy(dx: Float, dy: Float): PathSteps = add(PathNode.RelativeLineTo(dx, dy))
    fun horizontalLineBy(dx: Float): PathSteps = add(PathNode.RelativeHorizontalTo(dx))
    fun verticalLineBy(dy: Float): PathSteps = add(PathNode.RelativeVerticalTo(dy))
    fun smoothCurveTo(x1: Float, y1: Float, x2: Float, y2: Float): PathSteps = add(PathNode.ReflectiveCurveTo(x1, y1, x2, y2))
    fun close(): PathSteps = add(PathNode.Close)

    private fun add(node: PathNode): PathSteps {
        nodes.add(node)
        return this
    }
}

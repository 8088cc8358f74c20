// Stands in for R8's "T.y_2" (material3 MapDraggableAnchors).
package T

class y_2(val anchors: Map<Any?, Float>)

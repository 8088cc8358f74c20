// Stands in for R8's "y.u_2" (foundation's DragEvent.DragDelta, internal to the library): a drag moved by a packed offset.
package y

class u_2(@JvmField val delta: Long)

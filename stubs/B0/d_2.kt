// Stands in for R8's "B0.d_2" (Compose ui's VelocityTracker).
package B0

typealias d_2 = androidx.compose.ui.input.pointer.util.VelocityTracker

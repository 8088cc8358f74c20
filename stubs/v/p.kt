// Stands in for R8's "v.p" (animation-core SpringSpec).
package v

typealias p = androidx.compose.animation.core.SpringSpec<*>

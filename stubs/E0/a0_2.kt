// Stands in for R8's "E0.a0_2" (lambdas merged by R8 that hold a list): kind 2 a lazy list's contentType (none), kind 3 the placement that puts every placeable at the origin.
package E0

import androidx.compose.ui.layout.Placeable

class a0_2(private val kind: Int, private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        2 -> null
        3 -> {
            val scope = argument as Placeable.PlacementScope
            with(scope) { items.forEach { (it as Placeable).place(0, 0) } }
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}

// Stands in for a lambda R8 merged under the invented name "layout.ContentLayoutState": kind 1 reads the state's current value (the block a snapshot flow runs).
package layout

import androidx.compose.runtime.State

class ContentLayoutState(private val state: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}

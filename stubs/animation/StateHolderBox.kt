// Stands in for Compose animation-core Animatable under the invented name "animation.StateHolderBox": currentValue is its state (asState), active whether it runs.
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State

typealias StateHolderBox = Animatable<Any, AnimationVector>

val Animatable<*, *>.currentValue: State<*> get() = asState()

private val setRunning = Animatable::class.java.getDeclaredMethod("setRunning", java.lang.Boolean.TYPE).apply { isAccessible = true }

var Animatable<*, *>.active: Boolean
    get() = isRunning
    set(value) { setRunning.invoke(this, value) }

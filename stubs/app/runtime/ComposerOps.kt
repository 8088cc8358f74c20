// Stands in for Compose runtime's Updater.set and derivedStateOf, under the invented name "app.runtime.ComposerOps".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.node.ComposeUiNode

internal object ComposerOps {
    /** Updater.set: applies [setter] with [value] to the layout node being emitted when the value differs from the remembered one. */
    fun <T> update(composer: Composer, value: T, setter: ComposeUiNode.(T) -> Unit) = RuntimeHelpers.set(composer, value, setter)

    /** derivedStateOf(calculation): a state whose value is [calculation]'s result, recomputed when the states it reads change. */
    fun derived(calculation: () -> Any?): State<Any?> = derivedStateOf(calculation)
}

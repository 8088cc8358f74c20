// Compose runtime's updateChangedFlags (RecomposeScopeImplKt, as V.d_2.a0), Updater.set and CompositionLocalProvider, under the invented name "app.runtime.RuntimeHelpers".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

object RuntimeHelpers {
    fun updateFlags(flags: Int): Int = V.d_2.a0(flags)

    /** Updater.set: applies [setter] with [value] to the layout node being emitted when the value differs from the remembered one. */
    internal fun <T> set(composer: Composer, value: T, setter: ComposeUiNode.(T) -> Unit) {
        Updater<ComposeUiNode>(composer).set(value, setter)
    }

    /** CompositionLocalProvider(values, content) in its compiled form. */
    fun provide(values: Array<out LocalValue>, content: Any, composer: Composer, changed: Int) {
        lowered.Lowered.call("androidx.compose.runtime.CompositionLocalKt", "CompositionLocalProvider", values, content, composer, changed)
    }
}

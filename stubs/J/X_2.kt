// Stands in for R8's "J.X_2" (Compose foundation text helpers): o rounds a width up to whole pixels; d is ContextMenuArea(manager, content) for a text field.
package J

import kotlin.math.ceil

object X_2 {
    @JvmStatic
    fun o(value: Float): Int = ceil(value).toInt()

    /** ContextMenuArea(manager, content), the text field's context menu, in its compiled form. */
    @JvmStatic
    fun d(manager: Any, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) {
        lowered.Lowered.call("androidx.compose.foundation.text.ContextMenu_androidKt", "ContextMenuArea", manager, content, composer, changed)
    }
}

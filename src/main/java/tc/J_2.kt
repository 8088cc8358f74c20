package tc

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import lowered.composeIn
import theme.LocalAppColors

/** A labelled value (a caption over its value), as the account screens show one; and, as j, a set's plus. */
object J_2 {
    /** The set with [element] added, under R8's name for the collections' Set plus. */
    @JvmStatic
    fun <T> j(set: Set<T>, element: T): Set<T> = set + element

    /** [label] over [value], in compiled form. */
    @JvmStatic
    fun b(label: String, value: String, composer: Composer, changed: Int) = composeIn(composer, changed) {
        val colors = LocalAppColors.current
        Column {
            Text(label, color = colors.textSecondary, fontSize = 14.sp)
            Text(value, color = colors.onBackground, fontSize = 16.sp)
        }
    }
}

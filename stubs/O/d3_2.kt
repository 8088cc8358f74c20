// Stands in for R8's "O.d3_2" (compose-material TabKt): d is the tab's private TabBaselineLayout(text, icon), here the icon above the text, centred; a is Tab(selected, onClick, modifier, content, selected and unselected content colours) in compiled form.
package O

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import lowered.composeIn

object d3_2 {
    @JvmStatic
    fun d(text: Function2<*, *, *>?, icon: Function2<*, *, *>?, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            @Suppress("UNCHECKED_CAST")
            (icon as ((Composer, Int) -> Unit)?)?.invoke(currentComposer, 0)
            @Suppress("UNCHECKED_CAST")
            (text as ((Composer, Int) -> Unit)?)?.invoke(currentComposer, 0)
        }
    }

    /** Tab(selected, onClick, modifier, content) with its packed content colours; the slots [defaults] marks (enabled, interaction source) keep the library's values. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        selected: Boolean, onClick: Function0<*>, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, interactionSource: Any?,
        content: Any, p6: Any?, selectedContentColor: Long, unselectedContentColor: Long, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer, changed) {
        androidx.compose.material.Tab(
            selected = selected,
            onClick = { onClick.invoke() },
            modifier = modifier ?: androidx.compose.ui.Modifier,
            enabled = enabled || (defaults and 8) != 0,
            selectedContentColor = lowered.Packed.color(selectedContentColor),
            unselectedContentColor = lowered.Packed.color(unselectedContentColor),
        ) { (content as Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit>).invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }
}

package content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lays [content] out in a column. */
object ContentLayout {
    /** The text to lay out: [value] as it is given. */
    @JvmStatic
    fun load(value: String): String = value

    /** Called in the lowered form: the composer and changed flags given. */
    fun Content(modifier: Modifier, content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Column(modifier, content = content) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

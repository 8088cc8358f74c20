package observers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lays out [content] in a column; it recomposes as the states it reads change. */
object StateObserverLayout {
    /** Called in the lowered form: the composer and changed flags given. */
    fun observeState(modifier: Modifier, content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Column(modifier, content = content) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

package status

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.composeIn

object MediaStatusUtils {
    /**
     * In compiled form: the fixed contents' empty slot (IconContentLambda's EMPTY_INSTANCE), the
     * modifier (null for none). Its callers give it no status to show: it takes its place in the
     * layout and draws nothing.
     */
    fun render(modifier: Modifier?, composer: Composer, changed: Int) = composeIn(composer, changed) {
        Box(modifier ?: Modifier)
    }
}

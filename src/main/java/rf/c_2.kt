package rf

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * Content that an activity themed with AppTheme shows while it waits for the state it reads: it
 * draws nothing until [state] holds a value.
 */
class c_2(val state: State<*>, val owner: Any?, val context: Context, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}

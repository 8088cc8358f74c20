// Stands in for R8's "t2.l" (foundation ScrollKt): h is rememberScrollState(0), i is verticalScroll(state).
package t2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object l {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(composer: Composer): ScrollState {
        val body: @Composable () -> ScrollState = { rememberScrollState(0) }
        return (body as (Composer, Int) -> ScrollState).invoke(composer, 0)
    }

    /**
     * Always enabled, unreversed, default fling; foundation's verticalScroll lets callers set
     * these.
     */
    @JvmStatic
    fun i(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}

/*
 * Serves as a restart lambda that a recompose scope can store and call later. It keeps the state,
 * modifier, callback and flags it was built with and replays them into ContentLayout.
 */
package app.account.ui

import androidx.compose.runtime.Composer
import app.runtime.RecomposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.callback.Callback2
import app.ui.content.ContentLayout

// Restarts ContentLayout with the captured arguments when its scope recomposes.
class ContentUpdateLambda(
    private val state: ContentState,
    private val modifier: Modifier,
    private val callback: Callback2,
    private val flags: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets the lowest bit of the flags captured at construction. For example, 4 becomes 5,
        // which updateChangedFlags then converts into ContentLayout's changed argument.
        val newFlags = flags or 1
        ContentLayout(
            state,
            modifier,
            callback,
            composer,
            updateChangedFlags(newFlags),
        )
    }
}

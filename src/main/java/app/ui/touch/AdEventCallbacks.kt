package app.ui.touch

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import lowered.composeIn
import theme.LocalAppColors

/**
 * One class for several small jobs, picked by [kind]. Kind 17 hands out the dispatchers of a
 * player scope: the player runs on the main thread, as the media player it drives requires. Kind 4
 * is the sticky header of a season's downloaded episodes (the lowered composable of a lazy item),
 * [target] its season number.
 */
class AdEventCallbacks(val target: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    constructor(kind: Int) : this(null, kind)

    /** The dispatcher the scope runs its work on. */
    val delegate: CoroutineDispatcher
        get() = Dispatchers.Main

    /** The dispatcher the root scope is made with; the same as [delegate]. */
    val context: CoroutineDispatcher
        get() = delegate

    /** The main-thread dispatcher; the same as [delegate]. */
    val main: CoroutineDispatcher
        get() = delegate

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer, (changed as Number).toInt()) {
            Text(
                stringResource(R.string.season, target.toString()),
                color = LocalAppColors.current.onBackground,
                modifier = Modifier.testTag("season_header_$target"),
            )
        }
        return Unit
    }
}

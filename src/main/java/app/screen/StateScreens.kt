package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.callbacks.ScreenCallbacks
import app.state.ScreenState
import app.ui.components.PrimaryButton
import lowered.composeIn

/** Full screens that show a state: its title, its content and its action. */
object StateScreens {
    /** In compiled form: the title, the content, the state, whether it loads, the action, the callbacks, the events. */
    @Suppress("UNCHECKED_CAST")
    fun StateScreen(
        title: String?, content: Any?, state: ScreenState, loading: Boolean, onAction: (() -> Unit)?, callbacks: ScreenCallbacks?,
        onEvent: ((Any?) -> Unit)?, flags: Int, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(title ?: state.title)
            (content as? (Composer, Int) -> Unit)?.invoke(androidx.compose.runtime.currentComposer, 0)
            if (onAction != null) PrimaryButton(state.title, onAction)
        }
    }
}

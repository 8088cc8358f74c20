package app.ui.common

import androidx.compose.runtime.Composer
import app.action.ActionState
import app.content.ContentSettings
import app.ui.compose.ContentLambda
import app.views.ActionView

/** The common views as compiled code calls them under the common utilities' name. */
object UiViews {
    /** [content] drawn with [settings]. */
    fun ContentView(content: ContentLambda, settings: ContentSettings, composer: Composer, changed: Int) =
        content.invoke(settings, composer, changed)

    /** The action's button; while [state] is not idle the action is not taken again. */
    fun ActionView(onAction: () -> Any?, state: ActionState, composer: Composer, changed: Int) =
        ActionView({ if (state == ActionState.Idle) onAction() }, composer, changed)
}

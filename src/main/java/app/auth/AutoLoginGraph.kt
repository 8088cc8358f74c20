package app.auth

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation2.StateNavigatorAction
import app.signin.MagicSignInDestination
import app.ui.box.ComposeLambda

/** The magic sign-in graph: its start destination signs in with the link's code (ComposeLambda kind 17), reporting to [action]. */
class AutoLoginGraph(val action: Any?, val kind: Int) : app.navigation2.GraphDestinations("magic-sign-in_destination") {
    override fun invoke(builder: NavGraphBuilder) {
        // Handed on as a one-argument lambda: the screen casts it to that function type.
        val onResult: Any? = { result: Any? -> (action as StateNavigatorAction).invoke(result) }
        builder.composable("magic-sign-in_destination", MagicSignInDestination.arguments) { entry ->
            ComposeLambda(onResult, 17).invoke(entry, currentComposer, 0)
        }
    }
}

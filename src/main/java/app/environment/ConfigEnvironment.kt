package app.environment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The environment the player runs in, named in its log messages.
 */
object ConfigEnvironment {
    val name: StateFlow<String> = MutableStateFlow("production")
}

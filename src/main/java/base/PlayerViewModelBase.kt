package base

import app.ui.date.MovieFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's view model with one state of type [S] ([viewState]), which the subclass creates
 * ([createStateFlow]) and changes; the base reads it on first use, after the subclass is built.
 */
abstract class PlayerViewModelBase<S> : MovieFlow() {
    abstract fun createStateFlow(): MutableStateFlow<S>

    val viewState: StateFlow<S> by lazy { createStateFlow() }
}

package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/** A view model whose one-off events (navigation, messages) the screen collects while shown. */
abstract class BaseViewModel : ViewModel() {
    abstract val events: Flow<Any>
}

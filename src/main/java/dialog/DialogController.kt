package dialog

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tells whether the dialog it controls is shown.
 */
class DialogController {
    val dialogEvents = MutableStateFlow(false)
}

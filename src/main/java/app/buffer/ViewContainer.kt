package app.buffer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The size of the view the player draws into, which the image streams are chosen for. */
class ViewContainer(initialSize: Resolution) {
    val viewSize: StateFlow<Resolution> = MutableStateFlow(initialSize)

    fun updateSize(size: Resolution) {
        (viewSize as MutableStateFlow).value = size
    }
}

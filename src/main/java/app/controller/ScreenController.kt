package app.controller

/** Acts on a state screen's state: its primary action. */
interface ScreenController {
    fun onAction(state: Any?)
}

package playercontrols

/** The player controls: whether playback is complete, and the actions of the controls. */
interface PlayerControlsViewModel {
    val isPlayerComplete: Boolean

    fun onAction(action: Any)
}

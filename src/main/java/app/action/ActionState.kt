package app.action

/** Where an action stands. */
sealed interface ActionState {
    data object Idle : ActionState
}

package app.support2

/** Where a support request stands. */
sealed interface SupportState {
    data object Idle : SupportState
}

package app.account

/** Where the account screen's logout or deletion stands. */
data class LoadingState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isFailing: Boolean = false,
)

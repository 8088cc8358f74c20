package app.otp

/** Where the one-time code entry stands. */
sealed interface OtpState {
    data object Idle : OtpState
}

package app.otp

/** What the code entry screen reports to its view model. */
sealed interface OtpEvent {
    data object OnResend : OtpEvent

    data object OnBackPressed : OtpEvent

    data class OnResetState(val state: Boolean) : OtpEvent

    data class OnSubmit(val otpData: String) : OtpEvent

    data object OnIncrementOtpInputResetCounter : OtpEvent

    data object OnCountDownTimerFinish : OtpEvent

    /** The phone number (or e-mail) the code went to. */
    data class SetEmailPhone(val value: String) : OtpEvent
}

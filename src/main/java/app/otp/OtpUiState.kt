package app.otp

/**
 * The code entry's state: the [phone] the code went to, the seconds left before it may be sent
 * again ([countdown]), whether the last code was wrong ([isError]), whether a resend was asked
 * ([isResendClicked]) and whether the entered digits are to be cleared ([clearState]).
 */
data class OtpUiState(
    val phone: String,
    val countdown: Int,
    val isError: Boolean,
    val isResendClicked: Boolean,
    val clearState: Boolean,
) {
    companion object {
        val Initial = OtpUiState(phone = "", countdown = 0, isError = false, isResendClicked = false, clearState = false)
    }
}

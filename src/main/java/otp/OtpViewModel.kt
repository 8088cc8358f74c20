package otp

/** The one-time code screen: it takes the actions of its screen. */
interface OtpViewModel {
    fun onAction(action: OtpAction)
}

/** What the one-time code screen asks of its view model. */
sealed interface OtpAction

/** Start counting the code attempts again. */
data object ResetAttempts : OtpAction

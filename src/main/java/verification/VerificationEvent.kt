package verification

/** What the code verification screen reports. */
sealed interface VerificationEvent

/** The code was accepted. */
data object VerificationSucceeded : VerificationEvent

/** The user asked to change the number the code goes to. */
data object ChangeRequested : VerificationEvent

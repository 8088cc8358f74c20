package phone

/** How a phone number step ended. */
sealed interface PhoneResult

/** It failed with [message]. */
data class PhoneFailure(val message: String) : PhoneResult

/** It succeeded with [value] (the number it went to). */
data class PhoneSuccess(val value: String) : PhoneResult

package app.login.phone

import androidx.compose.ui.text.input.TextFieldValue
import app.login.country.CountryItem

/** What the phone sign-in screen reports to its view model. */
sealed interface PhoneLoginEvent {
    /** The number field changed to [value]. */
    data class PhoneChanged(val value: TextFieldValue) : PhoneLoginEvent

    /** The user chose [country] from the dialling codes. */
    data class CountrySelected(val country: CountryItem) : PhoneLoginEvent

    /** Send the sign-in code to the number typed. */
    data object SendCode : PhoneLoginEvent

    /** The error dialog was closed. */
    data object DismissError : PhoneLoginEvent
}

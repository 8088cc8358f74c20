package app.login.phone

import androidx.compose.ui.text.input.TextFieldValue
import app.login.country.CountryItem
import app1001.common.domain.model.account.Provider
import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthLoginError

/**
 * The phone sign-in's state: the chosen [country] among [countryCodes], the number typed
 * ([textField], held as [phone]), the last [error], whether the code went out ([isCodeSent]) and
 * who verifies it ([provider]).
 */
data class ConfigState(
    val country: CountryItem,
    val countryCodes: List<CountryItem>,
    val textField: TextFieldValue,
    val phone: PhoneField,
    val error: AuthApiError?,
    val isCodeSent: Boolean,
    val provider: Provider?,
) {
    /** An error other than a wrong number (which the field shows) opens the error dialog. */
    val showErrorDialog: Boolean get() = error != null && error != AuthLoginError.InvalidPhoneNumber

    /** The phone number as typed, without the country's dialling code. */
    data class PhoneField(val input: PhoneInput)

    data class PhoneInput(val number: String)

    companion object {
        /** Nothing typed, no error; Iraq, the country whose numbers the sign-in checks, is chosen. */
        val initial = ConfigState(
            country = CountryItem("IQ", "+964", "Iraq"),
            countryCodes = emptyList(),
            textField = TextFieldValue(""),
            phone = PhoneField(PhoneInput("")),
            error = null,
            isCodeSent = false,
            provider = null,
        )
    }
}

/** Sent once the sign-in code went out by SMS to [phoneNumber]: the screen asks for the code. */
data class CommitTextCommand(val phoneNumber: String)

/*
 * Drives a phone login screen in which screen events update one ConfigState flow. processEvent is
 * the entry point. SendCode runs sendSms in viewModelScope while loading is true, and sendSms
 * validates the number before calling the SMS repository. Failures land in the state's error
 * field, which DismissError clears.
 */
package app.login.phone

import androidx.lifecycle.viewModelScope
import app1001.common.service.login.model.AuthLoginError
import app.ui.date.MovieFlow
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import config.ConfigFlow
import app.continuation.ConfigurationProvider
import app.account.session.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import refresh.RefreshTrigger
import timber.log.Timber

class PhoneLoginViewModel(
    val smsRepository: UserRepository,
    val phoneRepository: UserRepository,
    configurationProvider: ConfigurationProvider,
    refreshTrigger: RefreshTrigger,
    configProvider: ConfigurationProvider,
) : MovieFlow() {

    /**
     * This is the single source of screen state, and stateFlow exposes the same flow read-only.
     */
    val uiState = MutableStateFlow(ConfigState.initial)

    init {
        // Collects the config flow for as long as the view model lives
        ConfigFlow(refreshTrigger.config, configProvider, this, 1).launchIn(viewModelScope)
    }

    val stateFlow: StateFlow<ConfigState>
        get() = uiState

    /** Whether a code is being sent. */
    val loading = MutableStateFlow(false)

    /** Handles what the screen reports: typing keeps only the digits, sending runs while [loading]. */
    fun processEvent(event: PhoneLoginEvent) {
        when (event) {
            is PhoneLoginEvent.PhoneChanged -> {
                // Keeps only the digits, so typing "0770 123-4567" stores "07701234567" in both
                // the text field and the phone input.
                val digits = event.value.text.filter(Char::isDigit)
                uiState.update { it.copy(textField = event.value.copy(text = digits), phone = ConfigState.PhoneField(ConfigState.PhoneInput(digits))) }
            }
            is PhoneLoginEvent.CountrySelected -> uiState.update { it.copy(country = event.country) }
            PhoneLoginEvent.SendCode -> viewModelScope.launch {
                loading.value = true
                // The finally block resets loading even when sendSms throws or the coroutine is
                // cancelled.
                try { sendSms() } finally { loading.value = false }
            }
            PhoneLoginEvent.DismissError -> resetErrors()
        }
    }

    fun resetErrors() = uiState.update { it.copy(error = null) }

    /**
     * Returns true for any country other than +964 without checking the number, and records
     * InvalidPhoneNumber in the state when the check fails.
     */
    fun validatePhoneNumber(): Boolean {
        val state = uiState.value
        var isValidPhone = true
        // Numbers are only checked for the Iraq country code
        if (state.country.phoneCode == "+964") {
            val phoneStr = state.phone.input.number
            val countryCode = state.country.phoneCode
            val phoneUtil = PhoneNumberUtil.getInstance()
            try {
                // toInt reads "+964" as 964, and that code's region is used to parse the digits,
                // which are typed without the country code.
                val region = phoneUtil.getRegionCodeForCountryCode(countryCode.toInt())
                val phoneObj = phoneUtil.parse(phoneStr, region)
                // The number must be valid and must also belong to that same region.
                if (!phoneUtil.isValidNumber(phoneObj) || phoneUtil.getRegionCodeForNumber(phoneObj) != region) {
                    isValidPhone = false
                }
            } catch (e: NumberParseException) {
                Timber.d(e)
                isValidPhone = false
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
        if (isValidPhone.not()) {
            uiState.update {
                it.copy(
                    error = AuthLoginError.InvalidPhoneNumber,
                    isCodeSent = false,
                )
            }
        }
        return isValidPhone
    }
}

package app.login.create

import app1001.common.service.login.model.AuthApiError
import viewstate.ViewState

/** A password form (create, and reset as ResetPasswordState): the password typed so far, the error of the last attempt and whether the form shows it. */
data class CreatePasswordState(
    val password: String = "",
    val error: AuthApiError? = null,
    val showError: Boolean = false,
) : ViewState {
    override val isError: Boolean get() = error != null

    companion object {
        /** Starting state: empty password, no error. */
        val DEFAULT = CreatePasswordState()
    }
}

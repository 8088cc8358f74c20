package app.login.password

import app.dispatch2.BoxConstraints

/**
 * Carries the whole field value rather than only its text.
 */
data class PasswordTextChanged(val textFieldValue: BoxConstraints) : LoginEvent

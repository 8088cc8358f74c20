/*
 * Login event value holding only a phone number, compared by value.
 */
package app.login.password

data class ForgotPassword(val phoneNumber: String) : LoginEvent

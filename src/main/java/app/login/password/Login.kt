/*
 * Login event value holding a phone number, compared by its content.
 */
package app.login.password

data class Login(val phoneNumber: String) : LoginEvent

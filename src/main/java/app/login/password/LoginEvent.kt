package app.login.password

/** What the password sign-in screen reports to its view model. */
interface LoginEvent

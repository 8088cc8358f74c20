package app.login.password

/** Sent once the password sign-in succeeded: the screen moves on. */
data object LoginSucceeded

/** Sent once the code to reset the password went out by SMS: the screen asks for the code. */
data object ResetOtpSent

package app.login.reset

/** The reset-password form has the create-password form's state: the new password typed so far, the error of the last attempt and whether the form shows it. */
typealias ResetPasswordState = app.login.create.CreatePasswordState

package app.header

import app.activation.ActivationEvent

/** The actions of the main header and its menu, as sent to the main screen. */
object LoginClicked : ActivationEvent
object LogoutClicked : ActivationEvent
object MenuClosed : ActivationEvent
object MenuToggled : ActivationEvent
object ProfileClicked : ActivationEvent
object SettingsClicked : ActivationEvent
object AccountOpened : ActivationEvent
object HelpOpened : ActivationEvent

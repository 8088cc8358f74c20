package app.settings

import app.account.AccountUiState
import app.account.AccountViewModel
import app.account.LoadingState

// The account settings screen's view model is the account's: its state and the state its dialogs show.

typealias SettingsViewModel = AccountViewModel

/** What the account settings show: the user's number, subscription and the app version. */
typealias SettingsState = AccountUiState

/** What the account settings' dialogs show: a call under way, done, or failed. */
typealias SettingsDialog = LoadingState

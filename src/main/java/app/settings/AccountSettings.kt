package app.settings

import app.account.AccountEvent
import app.account.AccountUiState
import app.account.AccountViewModel
import app.account.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// The account settings screen's view model is the account's: its state, the state its dialogs show, its events and effects.

typealias SettingsViewModel = AccountViewModel

/** What the account settings show: the user's number, subscription and the app version. */
typealias SettingsState = AccountUiState

/** What the account settings' dialogs show: a call under way, done, or failed. */
typealias SettingsDialog = LoadingState

fun AccountViewModel.uiState(): StateFlow<AccountUiState> = uiState

val AccountViewModel.dialogState: StateFlow<LoadingState> get() = state

/** What the account settings report once (signed out, account deleted). */
val AccountViewModel.effects: Flow<Any?> get() = events

fun AccountViewModel.processEvent(event: AccountEvent) = onEvent(event)

package app.accountaction

import androidx.lifecycle.ViewModel
import app.continuation.AccountHelper

/** The account action screen's view model, over an account helper (kind 3). Nothing calls its members yet: it holds its arguments and does nothing more. */
class AccountActionViewModel(val accountHelper: AccountHelper) : ViewModel()

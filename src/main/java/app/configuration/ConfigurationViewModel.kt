package app.configuration

import androidx.lifecycle.ViewModel
import app.continuation.AccountHelper
import app.continuation.ConfigurationProvider

/** The configuration screen's view model, over two configuration providers and an account helper (kind 1). Nothing calls its members yet: it holds its arguments and does nothing more. */
class ConfigurationViewModel(
    val configurationProvider: ConfigurationProvider,
    val accountHelper: AccountHelper,
    val secondaryConfigurationProvider: ConfigurationProvider,
) : ViewModel()

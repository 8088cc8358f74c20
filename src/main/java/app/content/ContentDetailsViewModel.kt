package app.content

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.continuation.ConfigurationProvider
import app.continuation.StreamResolver

/** A content details screen's view model, over the configuration, its saved state and a stream resolver (kind 3). Nothing calls its members yet: it holds its arguments and does nothing more. */
class ContentDetailsViewModel(
    val configurationProvider: ConfigurationProvider,
    val savedStateHandle: SavedStateHandle,
    val streamResolver: StreamResolver,
) : ViewModel()

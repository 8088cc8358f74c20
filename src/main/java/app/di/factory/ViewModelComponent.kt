package app.di.factory

import androidx.lifecycle.SavedStateHandle

/** What one view model is built with besides the app component: its saved state. */
class ViewModelComponent(val savedStateHandle: SavedStateHandle)

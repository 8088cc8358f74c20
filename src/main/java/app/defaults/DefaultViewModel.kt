package app.defaults

import androidx.lifecycle.ViewModel

/** A view model that needs no dependencies. Nothing calls its members yet: it does nothing more. */
class DefaultViewModel : ViewModel()

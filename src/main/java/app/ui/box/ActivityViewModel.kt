package app.ui.box

import app.activation.MainViewModel
import mobile.app.Mobile1001Activity

/** The activity's view model as its root UI reads it, `activity.viewModel`. */
internal val Mobile1001Activity.viewModel: MainViewModel get() = getViewModel()

package app.ui

import app1001.common.domain.model.Action

/** Handles what the user asked for on a details screen (play, trailer, download, ...). */
typealias ActionHandlerCallback = (Action) -> Unit

package app.detail.ui

import app.detail.model.DetailEvent

/** Receives what the user asks of a detail screen. */
typealias DetailEventHandler = (DetailEvent) -> Unit

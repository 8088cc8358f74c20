package app.di.factory

import app1001.common.domain.model.Media

/** Starts playing a media on the player screen. */
typealias EventDispatcher = (Media) -> Unit

package app.source

import android.content.Context
import app.errors.ErrorHandler
import app.playback.ConfigService
import subscription2.EventEmitter

/** Loads the player's sources with [config]; it reports through [eventEmitter] and [errorHandler]. */
class SourceLoader(
    val config: SourceLoaderConfig,
    val context: Context,
    val configService: ConfigService,
    val eventEmitter: EventEmitter,
    val errorHandler: ErrorHandler,
)

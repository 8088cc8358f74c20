package app.source

import app.coroutine.CoroutineScopeProvider
import app.player2.ExoPlayerWrapper
import app.store.EventBus
import subscription2.EventListenerRegistry

/** Makes the parts of the source [sourceId] in its scope, its state and its events on [player]. */
class SourceFactory(
    val sourceId: String,
    val scopeProvider: CoroutineScopeProvider,
    val eventBus: EventBus,
    val eventListenerRegistry: EventListenerRegistry,
    val player: ExoPlayerWrapper,
)

package cast

import app.store.PlayerStateStore
import com.google.android.gms.cast.framework.CastContext
import scope.PlayerScopeProvider
import subscription2.EventEmitter

/** Controls the cast session of [castContext] in [scopeProvider]'s scope, keeping [store] and sending through [eventEmitter]. */
class CastController(
    val scopeProvider: PlayerScopeProvider,
    val store: PlayerStateStore,
    val eventEmitter: EventEmitter,
    val castContext: CastContext,
)

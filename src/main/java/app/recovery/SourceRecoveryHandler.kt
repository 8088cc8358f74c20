package app.recovery

import app.deficiency.DeficiencyService
import app.playback.ActiveSourceResolver
import app.playback.ErrorRecoveryService
import app.playback.RecoveryStateHolder
import app.player2.ExoPlayerWrapper

/** Recovers a source from playback errors through [errorRecoveryService]. */
internal class SourceRecoveryHandler(
    val sourceResolver: ActiveSourceResolver,
    val deficiencyService: DeficiencyService,
    val player: ExoPlayerWrapper,
    val errorRecoveryService: ErrorRecoveryService,
    val recoveryState: RecoveryStateHolder,
)

/*
 * Pushes the current source's target latency to the live offset translator, or null when no source
 * is current, and then executes a player command; getLiveConfig throws if that source has no
 * bundle.
 */
package app.playback

import app.player2.PlayerCommand

internal class LiveLatencyUpdateCoroutine(
    private val service: ErrorRecoveryService,
) {
    suspend operator fun invoke() {
        val currentSource = service.sourceProvider.getCurrentSource()
        service.liveOffsetTranslator.seekTo(
            if (currentSource != null) (currentSource as PlayerSource).getLiveConfig().targetLatency else null
        )
        service.exoPlayer.execute(
            PlayerCommand(
                service.exoPlayer,
                19
            )
        )
    }
}

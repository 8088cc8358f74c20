package app.player2

import androidx.media3.common.C
import java.util.UUID

/**
 * Shared constants of the player: the DRM scheme whose requests the player adapts.
 */
object DeleteAllCommand {
    /** The Widevine scheme. */
    @JvmField
    val getStartScreen: UUID = C.WIDEVINE_UUID
}

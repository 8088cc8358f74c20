/*
 * Replaces init data with the scheme-specific payload of its PSSH box, for one uuid only.
 */
package app.drm

import android.media.UnsupportedSchemeException
import androidx.media3.extractor.mp4.PsshAtomUtil
import app.mediadrm.PlatformMediaDrm
import app.player2.DeleteAllCommand
import java.util.UUID

class WidevineInitDataAdapter @Throws(UnsupportedSchemeException::class) constructor(uuid: UUID) :
    PlatformMediaDrm(uuid) {
    override fun adjustRequestData(uuid: UUID, initData: ByteArray): ByteArray {
        // parseSchemeSpecificData yields null when the data is not a PSSH box for this uuid. In
        // that case, as for every other uuid, the parent's adjustment is used.
        return (if (uuid == DeleteAllCommand.getStartScreen)
            PsshAtomUtil.parseSchemeSpecificData(
                initData,
                uuid
            )
        else
            null) ?: super.adjustRequestData(uuid, initData)
    }

}

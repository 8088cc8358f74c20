// Stands in for media3's MediaCodecAdapter.Factory under its R8 name: n creates the adapter.
package H2

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter

interface m_2 : MediaCodecAdapter.Factory {
    fun n(configuration: l): n_2

    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter = n(configuration)
}

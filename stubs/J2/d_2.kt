// Stands in for R8's "J2.d_2" (the player SDK's copy of media3's offline Download): a its request (a the id, g the data), b its state, h its progress (a the bytes, b the percent downloaded).
package J2

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadProgress
import androidx.media3.exoplayer.offline.DownloadRequest

val Download.a: DownloadRequest get() = request

val Download.b: Int get() = state

val Download.h: DownloadProgress
    get() = DownloadProgress().also {
        it.bytesDownloaded = bytesDownloaded
        it.percentDownloaded = percentDownloaded
    }

val DownloadRequest.a: String get() = id

val DownloadRequest.g: ByteArray get() = data

val DownloadProgress.a: Long get() = bytesDownloaded

val DownloadProgress.b: Float get() = percentDownloaded

/*
 * Waits for a remote media channel request to finish, then resumes or pauses the remote player.
 */
package app.cast2

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.RemoteMediaClient.MediaChannelResult
import com.google.android.gms.common.api.ResultCallback

internal class PlaybackResultCallback(
    private val remoteMediaClient: RemoteMediaClient,
    private val playing: Boolean
) : ResultCallback<MediaChannelResult> {
    override fun onResult(result: MediaChannelResult) {
        // The choice is fixed at construction by playing, not read from the result.
        if (playing) {
            remoteMediaClient.play()
        } else {
            remoteMediaClient.pause()
        }
    }
}

/*
 * Feeds two track changes to AudioTrackIdStorage's listener. It checks that audio groups get
 * string ids in the order they were first seen, and that those ids hold when a later change
 * reorders the groups or adds new ones.
 */
package audio

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AudioTrackIdStorageTest {
    /**
     * One-format group, not adaptive and not selected, whose track support is 4
     * (C.FORMAT_HANDLED).
     */
    private fun group(id: String, mime: String) =
        Tracks.Group(TrackGroup(id, Format.Builder().setId(id).setSampleMimeType(mime).build()), false, intArrayOf(4), booleanArrayOf(false))

    @Test
    fun audioGroupsKeepTheIdTheyWereGivenFirst() {
        val storage = AudioTrackIdStorage()
        val english = group("en", MimeTypes.AUDIO_AAC)
        // The video group is passed too, but only the English group is audio, so English takes id
        // 0.
        storage.listener.onTracksChanged(Tracks(listOf(english, group("v", MimeTypes.VIDEO_H264))))
        val german = group("de", MimeTypes.AUDIO_AAC)
        // German now comes ahead of English, yet English keeps 0 and German, seen for the first
        // time, gets 1.
        storage.listener.onTracksChanged(Tracks(listOf(german, english)))

        assertEquals(english.mediaTrackGroup, storage.findTrack("0"))
        assertEquals(german.mediaTrackGroup, storage.findTrack("1"))
        // No third audio group was ever seen, so id 2 finds nothing.
        assertNull(storage.findTrack("2"))
    }
}

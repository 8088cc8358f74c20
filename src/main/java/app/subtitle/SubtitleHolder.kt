package app.subtitle

import app.lifecycle.Disposable
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

/** Holds the subtitles that the app, not the stream, controls. */
interface SubtitleHolder : Disposable {
    /** The subtitle shown now; null when none is. */
    var currentTrack: SubtitleTrack?
}

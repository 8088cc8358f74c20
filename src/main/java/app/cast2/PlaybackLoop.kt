package app.cast2

import com.google.android.gms.common.api.PendingResult
import subscription2.EventEmitter

/** A load of media on the cast receiver: the one awaiting the receiver's answer, and where its errors go. */
class PlaybackLoop(val emitter: EventEmitter) {
    /** The load still awaiting its answer; an answer that is not a cancel clears it. */
    var activeLoad: PendingResult<*>? = null
}

package zalvilia

/** The cast session started: the cast player now plays on the receiver. */
class CastStartedEvent : CastEvent() {
    override fun toString() = "CastStarted"
}

/** The cast session stopped: playback is back on the device. */
class CastStoppedEvent : CastEvent() {
    override fun toString() = "CastStopped"
}

/** The cast receiver reported its status. */
class CastStatusEvent : CastEvent() {
    override fun toString() = "CastStatus"
}

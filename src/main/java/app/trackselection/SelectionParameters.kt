package app.trackselection

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/** The track selector's parameters. */
typealias SelectionParameters = DefaultTrackSelector.Parameters

/** The parameters [builder] holds. */
fun SelectionParameters(builder: SelectionParametersBuilder): SelectionParameters = builder.build()

/** Changes some of [parameters] and keeps the rest. */
class SelectionParametersBuilder(parameters: SelectionParameters) {
    private val builder = parameters.buildUpon()

    var maxVideoBitrate: Int = parameters.maxVideoBitrate
        set(value) {
            field = value
            builder.setMaxVideoBitrate(value)
        }

    var tunnelingEnabled: Boolean = parameters.tunnelingEnabled
        set(value) {
            field = value
            builder.setTunnelingEnabled(value)
        }

    /** Limits the video to what a viewport of [width] x [height] pixels shows. */
    fun setViewportSize(width: Int, height: Int, orientationMayChange: Boolean) {
        builder.setViewportSize(width, height, orientationMayChange)
    }

    fun build(): SelectionParameters = builder.build()
}

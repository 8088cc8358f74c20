// Stands in for the Bitmovin analytics SDK's ad playback state, under the name the app's code gives it.
package app.bitmovin.ads

class AdPlaybackState {
    /** The data of the ad being played, null when none is. */
    var currentData: Any? = null
}

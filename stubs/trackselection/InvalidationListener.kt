// Stands in for media3's TrackSelector.InvalidationListener under the name the app's code gives it.
package trackselection

typealias InvalidationListener = androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener

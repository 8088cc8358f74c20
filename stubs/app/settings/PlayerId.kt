// Stands in for media3's PlayerId under the name the app's code gives it.
package app.settings

typealias PlayerId = androidx.media3.exoplayer.analytics.PlayerId

/*
 * An immutable value type that holds a single key string.
 */
package app.playback

data class LicenseKeyHolder(val key: String)

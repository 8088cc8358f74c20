// Stands in for media3's MediaItem (and its one-letter members) under its R8 name.
package n2

import androidx.media3.common.MediaItem

val MediaItem.b: MediaItem.LocalConfiguration? get() = localConfiguration

/** The tag a media item carries: the player puts the source's ID there. */
val MediaItem.LocalConfiguration.f: String? get() = tag as? String

// Stands in for media3's PlaylistTimeline (the timeline of a playlist's media items) under its R8 name.
package w2

import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.PackageMembers
import androidx.media3.exoplayer.source.ShuffleOrder

fun c0_2(mediaItems: List<MediaItem>, shuffleOrder: ShuffleOrder): Timeline = PackageMembers.playlistTimeline(mediaItems, shuffleOrder)

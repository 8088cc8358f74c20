// Stands in for Google Cast's MediaQueueItem: one media item in the receiver's queue.
package com.google.android.gms.cast

class MediaQueueItem(val media: MediaInfo?, val itemId: Int = 0, val autoplay: Boolean = true, val startTime: Double = 0.0)

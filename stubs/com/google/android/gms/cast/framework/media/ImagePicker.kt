// Stands in for Google Cast's ImagePicker: picks the image a notification or the expanded controller shows.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage

open class ImagePicker {
    /** The first image of the metadata, or none. */
    open fun onPickImage(metadata: MediaMetadata?, hints: ImageHints): WebImage? = metadata?.images?.firstOrNull()
}

package app.cast.expanded

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.common.images.WebImage

class CastImagePicker : ImagePicker() {

    // Override the onPickImage Method to return the right picture
    override fun onPickImage(metadata: MediaMetadata?, hints: ImageHints): WebImage? {
        var result: WebImage? = null
        // Null metadata and a null or empty image list both return null. With three or more
        // images, only the first two can ever be picked.
        if (metadata != null) {
            val images = metadata.images

            // if there is no image
            return if (images == null || images.isEmpty()) {
                result
            } else if (images.size == 1) {
                // if only one image
                images[0]
            } else {
                // the first image for hint type 0, otherwise the second one
                if (hints.type == 0) images[0] else images[1]
            }

        }
        return result
    }
}

package app.main

import app1001.common.domain.model.Image
import images.findByType

/** Picks the image of a type from an asset's images. */
object ImageSelector {
    /** The address of the image of [type] among [images] (see [findByType]). */
    fun select(images: List<Image>, type: Image.Type): String = images.findByType(type).url
}

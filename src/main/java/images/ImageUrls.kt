package images

/**
 * Addresses on the image service: a path below its base address, plain or below a transforms
 * segment that the image loader fills in (width, quality).
 */
object ImageUrls {
    fun imageUrl(baseUrl: String, path: String): String = baseUrl + path

    fun transformUrl(baseUrl: String, transforms: String, path: String): String = baseUrl + transforms + path
}

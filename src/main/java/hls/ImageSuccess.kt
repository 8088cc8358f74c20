/*
 * Successful image result wrapping the chosen stream's description.
 */
package hls

internal data class ImageSuccess(val imageStreamInfo: ImageStreamInfo) : ImageResult() {
    override fun toString(): String = "Success(imageStreamInfo=$imageStreamInfo)"
}

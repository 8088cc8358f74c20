// Stands in for media3's ImageDecoderException under the name the app's code gives it.
package image

typealias ImageDecodeException = androidx.media3.exoplayer.image.ImageDecoderException

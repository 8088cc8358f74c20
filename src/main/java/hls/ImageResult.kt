package hls

/** What loading the description of an image stream gave. */
internal sealed class ImageResult

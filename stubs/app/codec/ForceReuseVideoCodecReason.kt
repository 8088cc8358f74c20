// Stands in for the Bitmovin player API's reasons to keep a video codec that media3 would discard (under the name the code gives it).
package app.codec

/** What may differ between two formats while the video codec is still reused (a media3 discard reason each). */
enum class ForceReuseVideoCodecReason {
    ColorInfoMismatch,
    MaxInputSizeExceeded,
    MaxResolutionExceeded,
}

// Stands in for the Bitmovin player API's video-codec reuse reasons under their R8 name.
package k7

typealias a_2 = app.codec.ForceReuseVideoCodecReason

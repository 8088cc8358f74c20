// Stands in for media3's Loader.UnexpectedLoaderException under its R8 name.
package T2

typealias n_2 = androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException

// Stands in for media3's Extractor and ExtractorsFactory under the names the app's code gives them.
package extractor

typealias Extractor = androidx.media3.extractor.Extractor
typealias ExtractorsFactory = androidx.media3.extractor.ExtractorsFactory

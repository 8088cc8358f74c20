// Stands in for media3's WAV extractor under the name the app's code gives it.
package wav

typealias WavExtractor = androidx.media3.extractor.wav.WavExtractor

// Stands in for media3's AMR extractor under the name the app's code gives it.
package amr

typealias AmrExtractor = androidx.media3.extractor.amr.AmrExtractor

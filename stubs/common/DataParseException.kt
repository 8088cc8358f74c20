// Stands in for media3's ParserException under the name the app's code gives it.
package common

typealias DataParseException = androidx.media3.common.ParserException

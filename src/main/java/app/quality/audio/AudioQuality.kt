/*
 * Lets this package use quality.AudioQuality under the same name.
 */
package app.quality.audio

typealias AudioQuality = quality.AudioQuality

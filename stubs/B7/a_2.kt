// Stands in for the Bitmovin video quality type under its R8 name; the app holds it as app.quality.VideoQuality.
package B7

typealias a_2 = app.quality.VideoQuality

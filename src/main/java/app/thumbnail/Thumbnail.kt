/*
 * Gives the Bitmovin player's thumbnail type a name within the app's thumbnail package.
 */
package app.thumbnail

typealias Thumbnail = com.bitmovin.player.api.media.thumbnail.Thumbnail

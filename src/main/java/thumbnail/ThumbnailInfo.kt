/*
 * Gives app.thumbnail.Thumbnail the second name ThumbnailInfo, for one and the same type.
 */
package thumbnail

typealias ThumbnailInfo = app.thumbnail.Thumbnail

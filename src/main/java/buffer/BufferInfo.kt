/*
 * Gives app.buffer's BufferApi the name BufferInfo in this package.
 */
package buffer

typealias BufferInfo = app.buffer.BufferApi

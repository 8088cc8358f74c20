/*
 * Failed image result carrying the warning that explains why.
 */
package hls

import u7.Warning

internal data class ImageFailure(val warning: Warning) : ImageResult() {
    override fun toString(): String = "Failure(warning=$warning)"
}

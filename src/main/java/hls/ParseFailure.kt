/*
 * Failed parse result carrying the warning that explains why.
 */
package hls

import u7.Warning

internal data class ParseFailure(val warning: Warning) : ParseResult() {
    override fun toString(): String = "Failure(warning=$warning)"
}

// Stands in for the Bitmovin player API error event (com.bitmovin.player.api.deficiency.ErrorEvent) under its R8 name, with its getters as the R8 code calls them.
package r7

import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.ErrorEvent

fun ErrorEvent.getData(): Any? = data
fun ErrorEvent.getCode(): ErrorCode = code
fun ErrorEvent.getMessage(): String = message

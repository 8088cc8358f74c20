// Stands in for the Bitmovin player API error event and error code (com.bitmovin.player.api.deficiency.ErrorEvent, ErrorCode).
package com.bitmovin.player.api.deficiency

interface ErrorCode {
    val value: Int
}

interface ErrorEvent {
    val code: ErrorCode
    val message: String
    val data: Any?
}

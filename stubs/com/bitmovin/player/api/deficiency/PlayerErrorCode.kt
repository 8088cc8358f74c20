// Stands in for the Bitmovin player API player error codes (com.bitmovin.player.api.deficiency.PlayerErrorCode).
package com.bitmovin.player.api.deficiency

enum class PlayerErrorCode(val code: Int) : ErrorCode {
    General(1000),
    RemotePlaybackFailed(1001);

    override val value: Int get() = code

    companion object {
        fun fromValue(code: Int): PlayerErrorCode? = entries.firstOrNull { it.code == code }
    }
}

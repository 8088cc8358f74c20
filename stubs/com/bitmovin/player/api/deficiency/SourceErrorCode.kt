// Stands in for the Bitmovin player API source error codes (com.bitmovin.player.api.deficiency.SourceErrorCode).
package com.bitmovin.player.api.deficiency

enum class SourceErrorCode(val code: Int) : ErrorCode {
    General(2000),
    DrmConfigurationFailed(2001),
    DrmRequestFailed(2002),
    DrmKeyExpired(2003),
    DrmGeneral(2004),
    DrmUnsupported(2005),
    UnsupportedStreamType(2006);

    override val value: Int get() = code

    companion object {
        fun fromValue(code: Int): SourceErrorCode? = entries.firstOrNull { it.code == code }
    }
}

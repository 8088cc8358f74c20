package app1001.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class LiveStatus {
    NONE,
    LIVE_ACTIVE,
    LIVE_DISABLE;

    companion object {
        /** A live asset is active when the backend flags it live ("true"); a live asset not on air is disabled. */
        fun valueFor(isLive: String?, isLiveAsset: Boolean): LiveStatus = when {
            isLive.equals("true", ignoreCase = true) -> LIVE_ACTIVE
            isLiveAsset -> LIVE_DISABLE
            else -> NONE
        }
    }
}

package app.serializers

import app.ads.AdBreak
import kotlinx.serialization.Serializable

/**
 * Serializable holder implementing AdBreak. replaceContentDuration may be null.
 */
@Serializable
internal data class AdBreakSurrogate(override val id: String, override val scheduleTime: Double, override val ads: List<AdDataSurrogate>, override val replaceContentDuration: Double?) : AdBreak

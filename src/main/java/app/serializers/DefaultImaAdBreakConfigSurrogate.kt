package app.serializers

import app.ads.AdTag
import app.ima.ImaAdBreakConfigBase
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate holding the fields of a default IMA ad break configuration.
 */
@Serializable
data class DefaultImaAdBreakConfigSurrogate(
    override val replaceContentDuration: Double?,
    val id: String,
    val fallbackTags: Array<AdTag>,
    override val position: String,
    val skippableAfter: Double?,
    override val tag: AdTag,
) : ImaAdBreakConfigBase

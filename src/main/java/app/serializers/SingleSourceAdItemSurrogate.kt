/*
 * Serializable ad item with client, offset and tag; the two-argument constructor sets client to
 * AdSourceType.Ima.
 */
package app.serializers

import com.bitmovin.player.api.advertising.AdSourceType
import kotlinx.serialization.Serializable

@Serializable
internal data class SingleSourceAdItemSurrogate(
    val client: AdSourceType,
    val offset: String,
    val tag: String
) {

    constructor(
        offset: String,
        tag: String
    ) : this(AdSourceType.Ima, offset, tag)
}

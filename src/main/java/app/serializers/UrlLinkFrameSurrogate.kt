package app.serializers

import kotlinx.serialization.Serializable

/**
 * The written form of an ID3 URL link frame.
 */
@Serializable
class UrlLinkFrameSurrogate(val description: String?, val url: String, val id: String)

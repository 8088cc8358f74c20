package app1001.common.domain.model.isp

/** A provider's content and where it opens (the provider's own link). */
data class ContentProviderMetadata(val type: ContentProviderType, val externalUrl: String?)

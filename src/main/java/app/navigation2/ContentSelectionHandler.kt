package app.navigation2

/** Takes the viewer from a content to where it can be had: a provider's content (ContentProviderMetadata) or a content to buy (MediaAsset). */
typealias ContentSelectionHandler = (Any) -> Unit

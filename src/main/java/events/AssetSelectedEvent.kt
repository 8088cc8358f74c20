package events

/** The user picked the asset [assetId] (after signing in, or from a plan's list): its screen opens. */
data class AssetSelectedEvent(val assetId: String)

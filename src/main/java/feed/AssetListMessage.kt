package feed

/** A log message about a list of assets that was loaded; [kind] names the list. */
class AssetListMessage(val assets: List<*>, val kind: Int) {
    override fun toString(): String = "asset list $kind: ${assets.size} assets"
}

package assets

import android.content.res.AssetManager
import config.ConfigMatcher

/** Loads the assets of [assetManager] that [configMatcher] matches. */
class AssetLoader(val assetManager: AssetManager, val configMatcher: ConfigMatcher)

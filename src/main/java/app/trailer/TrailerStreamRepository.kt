package app.trailer

import app.flow.cont.UserAssetRepository

/**
 * The catalogue reads a screen makes through [contentRepository]; [kind] tells the screens'
 * instances apart.
 */
class TrailerStreamRepository(val contentRepository: UserAssetRepository, val kind: Int)

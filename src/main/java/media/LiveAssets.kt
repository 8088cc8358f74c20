package media

import app1001.common.domain.model.Asset
import app1001.common.domain.model.LiveStatus

/** Whether [asset] is a live one, on air or not. */
fun isLiveAsset(asset: Asset): Boolean = asset.liveStatus != LiveStatus.NONE

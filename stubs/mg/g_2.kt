// Stands in for R8's "mg.g_2" (a merged class of static helpers): f packs an IntOffset, w names an asset's provider, v is Hilt's EntryPoints.get.
package mg

import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.ui.util.getProviderDisplayName

object g_2 {
    @JvmStatic
    fun f(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun w(asset: MediaAsset, premiumContentType: PremiumContentType): String = asset.getProviderDisplayName(premiumContentType)

    /** EntryPoints.get(component, entryPoint) */
    @JvmStatic
    fun v(component: Any, entryPoint: Class<*>): Any = dagger.hilt.EntryPoints.get(component, entryPoint)
}

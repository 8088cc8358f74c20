// Stands in for R8's "mg.g_2" (a merged class of static helpers): f packs an IntOffset, w names an asset's provider, v is Hilt's EntryPoints.get (the activity's component).
package mg

import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.ui.util.getProviderDisplayName

object g_2 {
    @JvmStatic
    fun f(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /** The component of [activity] that serves [entryPoint]: the activity component over the application's. */
    @JvmStatic
    fun v(activity: android.app.Activity, entryPoint: Class<*>): Any =
        di.ActivityComponentImpl((activity.application as app.di.factory.BaseApplication).component)

    @JvmStatic
    fun w(asset: MediaAsset, premiumContentType: PremiumContentType): String = asset.getProviderDisplayName(premiumContentType)
}

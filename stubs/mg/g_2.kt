// Stands in for R8's "mg.g_2" (a merged class of static helpers): B is AppCompatResources.getDrawable, f packs an IntOffset, w names an asset's provider, v is Hilt's EntryPoints.get (an activity's component).
package mg

import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.ui.util.getProviderDisplayName

object g_2 {
    /** AppCompatResources.getDrawable(context, resId) */
    @JvmStatic
    fun B(context: android.content.Context, resId: Int): android.graphics.drawable.Drawable? =
        androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun f(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun w(asset: MediaAsset, premiumContentType: PremiumContentType): String = asset.getProviderDisplayName(premiumContentType)

    /**
     * EntryPoints.get(component, entryPoint); an activity without a generated component has the
     * activity component over its application's ([di.ActivityComponentImpl]).
     */
    @JvmStatic
    fun v(component: Any, entryPoint: Class<*>): Any =
        if (component is android.app.Activity && component !is dagger.hilt.internal.GeneratedComponentManager<*>) {
            di.ActivityComponentImpl((component.application as app.di.factory.BaseApplication).component)
        } else {
            dagger.hilt.EntryPoints.get(component, entryPoint)
        }
}

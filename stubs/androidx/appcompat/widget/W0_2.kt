// Stands in for R8's "androidx.appcompat.widget.W0_2" (AppCompat's ResourceManagerInternal): b the shared manager, c loads a drawable.
package androidx.appcompat.widget

import android.content.Context
import android.graphics.drawable.Drawable

class W0_2 private constructor(private val manager: ResourceManagerInternal) {
    fun c(context: Context, resId: Int): Drawable? = manager.getDrawable(context, resId)

    companion object {
        @JvmStatic
        fun b(): W0_2 = W0_2(ResourceManagerInternal.get())
    }
}

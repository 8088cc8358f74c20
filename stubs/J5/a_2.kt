// Stands in for R8's "J5.a_2" (coil Target): e onStart, i onError, x onSuccess, each with the drawable.
package J5

import android.graphics.drawable.Drawable
import coil.target.Target

interface a_2 : Target {
    fun e(drawable: Drawable?)
    fun i(drawable: Drawable?)
    fun x(drawable: Drawable?)

    override fun onStart(placeholder: Drawable?) = e(placeholder)
    override fun onError(error: Drawable?) = i(error)
    override fun onSuccess(result: Drawable) = x(result)
}

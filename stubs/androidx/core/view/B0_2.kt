// Stands in for androidx.core's MotionEvent helpers for API 29 under their R8 name: a and x are the raw X and Y of the first pointer.
package androidx.core.view

import android.view.MotionEvent

object B0_2 {
    @JvmStatic fun a(event: MotionEvent): Float = event.getRawX(0)

    @JvmStatic fun x(event: MotionEvent): Float = event.getRawY(0)
}

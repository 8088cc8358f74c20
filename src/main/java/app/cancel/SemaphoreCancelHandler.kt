/*
 * Callback on a nullable Throwable, which it ignores: mode 0 just passes the waiter's b to
 * owner.d, while any other mode first stores that same value on the owner through d_2.h.
 */
package app.cancel

import kotlin.jvm.internal.Lambda
import app.cancel.c_2
import app.cancel.d_2

class SemaphoreCancelHandler(
    val owner: d_2,
    val waiter: c_2,
    val mode: Int,
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(obj: Throwable?) {
        when (mode) {
            0 -> {
            }
            else -> {
                d_2.h.set(this.owner, this.waiter.b)
            }
        }
        this.owner.d(this.waiter.b)
    }
}

// Stands in for an R8-merged media3 lambda class (kind 5: whether the internal player is released) under its R8 name.
package P2

import com.google.common.base.Supplier
import w2.InternalPlayer

class q_2(private val target: Any, private val kind: Int) : Supplier<Boolean> {
    override fun get(): Boolean = (target as InternalPlayer).D
}

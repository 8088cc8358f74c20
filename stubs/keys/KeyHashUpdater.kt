// Stands in for the tail of Compose runtime's Updater.set(compositeKeyHash, SetCompositeKeyHash) under the name "keys.KeyHashUpdater".
package keys

import androidx.compose.runtime.Composer

object KeyHashUpdater {
    /** Remembers [hash] and applies [value] to the current node through [setter]. */
    @JvmStatic
    fun update(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = i1.e_2.t(hash, composer, value, setter)
}

// Compose's compiled composite-key update (Updater.set(compositeKeyHash, SetCompositeKeyHash), as i1.e_2.t), under an invented name
package app.keys

import androidx.compose.runtime.Composer

object CompositeKeys {
    @Suppress("UNCHECKED_CAST")
    fun update(hash: Int, composer: Composer, value: Int, setter: Any) {
        i1.e_2.t(hash, composer, value, setter as Function2<Any?, Any?, Any?>)
    }
}

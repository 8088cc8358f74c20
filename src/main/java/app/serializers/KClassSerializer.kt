/*
 * Subclasses BaseClassSerializer; INSTANCE, a static field through @JvmField, uses
 * SerializedType::class with variant 0.
 */
package app.serializers

import model.SerializedType
import kotlin.reflect.KClass

class KClassSerializer(kClass: KClass<*>, variant: Int) : BaseClassSerializer(kClass, variant) {

    companion object {
        @JvmField
        val INSTANCE = KClassSerializer(SerializedType::class, 0)
    }
}

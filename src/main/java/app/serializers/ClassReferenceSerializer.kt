/*
 * Subclass of ClassSerializerBase whose companion holds INSTANCE, one shared instance bound to
 * DefaultAdBreak with arity 0.
 */
package app.serializers

import app.ads.model.DefaultAdBreak
import kotlin.reflect.KClass

class ClassReferenceSerializer(child: KClass<*>, arity: Int) : ClassSerializerBase(child, arity) {

    companion object {

        @JvmField
        val INSTANCE: ClassReferenceSerializer = ClassReferenceSerializer(
            child = DefaultAdBreak::class,
            arity = 0
        )

    }

}

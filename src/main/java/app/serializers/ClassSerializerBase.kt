package app.serializers

import kotlin.reflect.KClass

/**
 * Names a class and the arity it is used with; ClassReferenceSerializer.INSTANCE refers to
 * DefaultAdBreak.
 */
open class ClassSerializerBase(val child: KClass<*>, val arity: Int)

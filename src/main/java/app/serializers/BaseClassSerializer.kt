package app.serializers

import kotlin.reflect.KClass

/**
 * Names a class and its variant; KClassSerializer.INSTANCE refers to SerializedType.
 */
open class BaseClassSerializer(val kClass: KClass<*>, val variant: Int)

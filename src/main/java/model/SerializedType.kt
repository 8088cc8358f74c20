package model

/**
 * The type KClassSerializer.INSTANCE refers to.
 */
class SerializedType

package app.reflect

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader


/**
 * Identifies a class by its [java.lang.Class] together with its header.
 *
 * @param javaClass An instance of [java.lang.Class].
 * @param classInfo The class header.
 */
class ClassKey(
  @JvmField
  val javaClass: Class<*>,
  @JvmField
  val classInfo: KotlinClassHeader,
) {

  /**
   * Returns the path of the class file derived from the class name.
   * @return A path such as "app/reflect/ClassKey.class".
   */
  fun getClassFilePath(): String = javaClass.name.replace('.', '/') + ".class"

  /**
   * Compares only the wrapped classes. The class headers won't be compared.
   * @return true if and only if both keys wrap the same class.
   */
  override fun equals(other: Any?): Boolean = other is ClassKey && javaClass == other.javaClass

  /**
   * Returns the hash code of the [javaClass].
   * @return the hash code for this Object.
   */
  override fun hashCode(): Int = javaClass.hashCode()

  /**
   * Prints this key type's name and the wrapped class only. The header is left out, as in equals
   * and hashCode, so equal keys print the same text.
   */
  override fun toString() = "${ClassKey::class.java.name}: $javaClass"
}

package app.reflect

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
import descriptor.ElementSource

/**
 * Java element holder used as a source element.
 * @param javaElement the wrapped element.
 */
class JavaElementHolder(@JvmField val javaElement: JavaElement) : ElementSource {
  /**
   * Prefixes the wrapped element's own text with this holder's class name.
   */
  override fun toString() = "${JavaElementHolder::class.java.name}: $javaElement"
}

package app.reflect

import descriptor.ElementSource
import element.JavaElementNode

/**
 * Java element holder used as a source element.
 * @param javaElement the wrapped element.
 */
class JavaElementHolder(@JvmField val javaElement: JavaElementNode) : ElementSource {
  /**
   * Prefixes the wrapped element's own text with this holder's class name.
   */
  override fun toString() = "${JavaElementHolder::class.java.name}: $javaElement"
}

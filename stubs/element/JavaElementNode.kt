// Stands in for kotlin-reflect's Java structure element, under the name the app's code gives it.
package element

typealias JavaElementNode = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement

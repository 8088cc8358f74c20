// Stands in for kotlin-reflect JavaAnnotation under the name "app.reflect.model.Modifier2".
package app.reflect.model

internal typealias Modifier2 = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation

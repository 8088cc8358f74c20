// Stands in for kotlin-reflect LazyJavaAnnotations under the name "app.reflect.types.ConfigHolder2".
package app.reflect.types

internal typealias ConfigHolder2 = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations

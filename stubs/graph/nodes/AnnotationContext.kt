// Stands in for kotlin-reflect LazyJavaResolverContext under the name "graph.nodes.AnnotationContext".
package graph.nodes

internal typealias AnnotationContext = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext

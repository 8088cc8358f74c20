// Stands in for kotlin-reflect LazyWrappedType under the name "app.reflect.model.LazyTypeRef".
package app.reflect.model

internal typealias LazyTypeRef = kotlin.reflect.jvm.internal.impl.types.LazyWrappedType

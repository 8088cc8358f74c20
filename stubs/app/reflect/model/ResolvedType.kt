// Stands in for kotlin-reflect KotlinType under the name "app.reflect.model.ResolvedType".
package app.reflect.model

internal typealias ResolvedType = kotlin.reflect.jvm.internal.impl.types.KotlinType

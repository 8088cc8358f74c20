// Stands in for kotlin-reflect KotlinTypeMarker under the name "app.reflect.kinds.TypeModel".
package app.reflect.kinds

internal typealias TypeModel = kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

// Stands in for kotlin-reflect DeserializationComponents under the name "app.reflect.resolve.ResolveComponents".
package app.reflect.resolve

internal typealias ResolveComponents = kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents

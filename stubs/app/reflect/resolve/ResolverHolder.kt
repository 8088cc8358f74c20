// Stands in for kotlin-reflect TypeDeserializer under the name "app.reflect.resolve.ResolverHolder".
package app.reflect.resolve

internal typealias ResolverHolder = kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

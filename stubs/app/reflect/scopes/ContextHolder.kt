// Stands in for kotlin-reflect DeserializedClassDescriptor under the name "app.reflect.scopes.ContextHolder".
package app.reflect.scopes

internal typealias ContextHolder = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

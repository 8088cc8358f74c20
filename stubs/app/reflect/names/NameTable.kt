// Stands in for kotlin-reflect NameResolver under the name "app.reflect.names.NameTable".
package app.reflect.names

internal typealias NameTable = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver

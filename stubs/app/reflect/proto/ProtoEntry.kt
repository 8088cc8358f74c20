// Stands in for kotlin-reflect ProtoBuf.Type under the name "app.reflect.proto.ProtoEntry".
package app.reflect.proto

internal typealias ProtoEntry = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type

// Stands in for kotlin-reflect ProtoBuf.EnumEntry under the name "app.reflect.proto.ProtoOptionsT".
package app.reflect.proto

internal typealias ProtoOptionsT = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry

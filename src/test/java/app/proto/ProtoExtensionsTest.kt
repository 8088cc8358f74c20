/*
 * Checks that ProtoExtensions.registerExtensions adds its extensions to a registry, where each one
 * is found by its containing message type and field number.
 */
package app.proto

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ProtoExtensionsTest {

    @Test
    fun registeredExtensionsAreFoundByContainingTypeAndNumber() {
        val registry = ExtensionRegistryLite.newInstance()
        ProtoExtensions.registerExtensions(registry)
        // The same number, 151, maps to different extensions on Package and on Property, so a
        // lookup depends on both type and number.
        assertSame(ProtoExtensions.int32Extension, registry.findLiteExtensionByNumber(ProtoBuf.Package.getDefaultInstance(), 151))
        assertSame(ProtoExtensions.messageExtensionSeven, registry.findLiteExtensionByNumber(ProtoBuf.Property.getDefaultInstance(), 151))
        assertSame(ProtoExtensions.messageExtensionSix, registry.findLiteExtensionByNumber(ProtoBuf.Property.getDefaultInstance(), 153))
        // Nothing is registered for Class at 151, so the lookup gives null.
        assertNull(registry.findLiteExtensionByNumber(ProtoBuf.Class.getDefaultInstance(), 151))
    }
}

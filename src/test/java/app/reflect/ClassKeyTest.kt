/*
 * Checks that ClassKey equality depends only on the class, not on the header's kind. Also checks
 * that the key gives the class's slash-separated .class file path.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ClassKeyTest {

    private fun header(kind: KotlinClassHeader.Kind) =
        KotlinClassHeader(kind, MetadataVersion.INSTANCE, null, null, null, null, 0, null, null)

    @Test
    fun keysMatchOnTheClassAloneAndNameItsClassFile() {
        val key = ClassKey(ClassKey::class.java, header(KotlinClassHeader.Kind.CLASS))
        // The package's dots become slashes, and .class is appended to the simple name.
        assertEquals("app/reflect/ClassKey.class", key.getClassFilePath())
        // The header kinds differ, yet the keys are equal.
        assertEquals(key, ClassKey(ClassKey::class.java, header(KotlinClassHeader.Kind.FILE_FACADE)))
        assertNotEquals(key, ClassKey(String::class.java, header(KotlinClassHeader.Kind.CLASS)))
    }
}

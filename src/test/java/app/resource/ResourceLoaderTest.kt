/*
 * Checks that ResourceLoader.openResource opens a class-path resource as a stream and gives null
 * for a name that does not exist.
 */
package app.resource

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ResourceLoaderTest {

    @Test
    fun opensAClassPathResourceAndGivesNullForAMissingOne() {
        // robolectric.properties must be on the test class path for this read to succeed.
        val text = ResourceLoader.openResource("robolectric.properties")!!.use { it.readBytes().decodeToString() }
        assertTrue(text.isNotBlank())
        assertNull(ResourceLoader.openResource("no/such/resource.txt"))
    }
}

/*
 * Checks by identity, not equality, that Singletons, Provider2 and Registry all hand out one and
 * the same object.
 */
package graph.nodes

import org.junit.Assert.assertSame
import org.junit.Test

class ProvidersTest {

    @Test
    fun everyProviderHandsOutTheOneSharedInstance() {
        assertSame(Singletons.sharedSingleton, Provider2.instance)
        assertSame(Provider2.instance, Registry.instance)
        assertSame(Singletons.INSTANCE, Registry.INSTANCE)
    }
}

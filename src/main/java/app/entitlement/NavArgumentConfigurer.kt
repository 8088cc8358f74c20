/*
 * Configures a navigation argument: sets the type held in the builder's a.c to W_2.j, then calls
 * the builder's a. The shared instance has arity 1.
 */
package app.entitlement

import androidx.navigation.NavArgumentBuilder
import L3.P
import L3.W_2
import L3.a
import kotlin.jvm.internal.Lambda

class NavArgumentConfigurer(arity: Int) : Lambda<Unit>(arity), Function1<NavArgumentBuilder, Unit> {

    override fun invoke(navArguments: NavArgumentBuilder) {
        val type: P = W_2.j
        navArguments.a.c = type
        navArguments.a("")
    }

    companion object {
        val instance = NavArgumentConfigurer(1)
    }
}

/*
 * Applies one of four presets to a navigation argument builder, chosen by selector: 0 and 2 set
 * a.c to W_2.j, 1 and any other selector set it to W_2.b, and only 0 also calls a("").
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import L3.a
import kotlin.jvm.internal.Lambda

/**
 * Pre-configured NavArgument setups
 */
class NavArgumentConfigurer(arity: Int, val selector: Int) : Lambda<Unit>(arity), Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        when (selector) {
            0 -> {
                navArgument.a.c = L3.W_2.j
                navArgument.a("")
            }
            1 -> {
                navArgument.a.c = L3.W_2.b
            }
            2 -> {
                navArgument.a.c = L3.W_2.j
            }
            else -> {
                navArgument.a.c = L3.W_2.b
            }
        }
    }

    /**
     * stringArg and typedArg set the same value; defaultStringArg differs from optionalStringArg
     * only by the a("") call.
     */
    companion object {
        @JvmField
        val defaultStringArg = NavArgumentConfigurer(1, 0)

        @JvmField
        val stringArg = NavArgumentConfigurer(1, 1)

        @JvmField
        val optionalStringArg = NavArgumentConfigurer(1, 2)

        @JvmField
        val typedArg = NavArgumentConfigurer(1, 3)
    }
}

package app.entitlement

import L3.h_2
import L3.P
import L3.W_2
import L3.a
import kotlin.jvm.internal.Lambda

class NavArgumentConfigurer(arity: Int) : Lambda<Unit>(arity), Function1<h_2, Unit> {

    override fun invoke(navArguments: h_2) {
        val type: P = W_2.j
        navArguments.a.c = type
        navArguments.a("")
    }

    companion object {
        /**
         * invoke reads no fields, so one shared instance serves every caller.
         */
        val instance = NavArgumentConfigurer(1)
    }
}

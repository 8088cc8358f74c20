/*
 * Runs one of five handlers chosen by variant: menu navigation with tracking, two voucher
 * submissions that read the code from different slots, a forwarding call to r_2.f, and a call
 * whose result is returned. Each branch casts the untyped arguments itself, so a slot's type
 * depends on variant, and a mismatch throws ClassCastException when invoked.
 */
package app.navigation2

import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.platform.SoftwareKeyboardController
import H0.a
import Kd.o_2
import Ld.M_2
import V.Q0_2
import V.V_2
import Wc.T_2
import X0.j_2
import Zd.b_2
import app.analytics.AnalyticsSink
import app.main.CallbackAdapter
import app.main.ContentNavigator
import app.main.NavOptionsAction
import app.menu.CatalogItem
import app.navigation.auth.RouteConstants
import app.ui.common.getAnalyticsTracker
import app.util.UrlEncoder
import app.voucher.ActivateVoucher
import app.voucher.LoadState
import app1001.common.domain.model.AuthState
import cd.q_2
import g1.r_2
import kd.a_2
import tc.p

// Several unrelated actions share this class; [variant] selects which one runs.
internal class NavigationAction(
    private val state: Any,
    private val target: Any,
    private val navigator: Any,
    private val context: Any,
    private val callback: Any,
    private val variant: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val authState = state as AuthState
                val navigator = navigator as ContentNavigator
                val catalogItem = target as CatalogItem

                // Only a signed-out user choosing the app_settings route is sent to sign-in; every
                // other case navigates with SAVE_STATE_OPTIONS, logs tracking and then hands the
                // item to callback.
                if (!authState.isLoggedIn() && catalogItem.route == "app_settings") {
                    RouteConstants.SIGN_IN
                    navigator.navigate(ContentNavigator.SIGN_IN, false)
                } else {
                    navigator.navigateWithPopUp(catalogItem.route, NavOptionsAction.SAVE_STATE_OPTIONS)

                    // The item from p.L(context) decides the first event: the same route gives
                    // enter-page and a different one gives screen.change. The click event below
                    // follows either way, so each selection logs two events.
                    if ((p.L(context as b_2) as CatalogItem).route == catalogItem.route) {
                        (getAnalyticsTracker() as AnalyticsSink).a(MenuTrackingAction(catalogItem, 0))
                    } else {
                        (getAnalyticsTracker() as AnalyticsSink).a(MenuTrackingAction(catalogItem, 1))
                    }

                    (getAnalyticsTracker() as AnalyticsSink).a(MenuTrackingAction(catalogItem, 2))

                    (callback as (Any?) -> Any?).invoke(catalogItem)
                }
            }
            1 -> {
                // Submission is skipped while loading or when the code is empty, so taps during an
                // activation send nothing.
                if (!(state as LoadState).isLoading) {
                    val code = target as String
                    if (code.length > 0) {
                        (navigator as FocusManager).clearFocus()
                        // A null scope only skips the SoftwareKeyboardController call; activation still goes ahead.
                        val scope = context as SoftwareKeyboardController?
                        if (scope != null) (scope as SoftwareKeyboardController).a()
                        // The raw code is URL-encoded before being wrapped in ActivateVoucher.
                        val url = UrlEncoder.encode(code)
                        (callback as CallbackAdapter).invoke(ActivateVoucher(url))
                    }
                }
            }
            2 -> {
                if (!(state as LoadState).isLoading) {
                    // Same flow as variant 1, with the code read from the value holder in
                    // callback; target holds the focus manager, navigator the keyboard controller
                    // and context the receiver.
                    val input: Q0_2 = callback as V_2
                    if ((input.value as String).length > 0) {
                        (target as FocusManager).clearFocus()
                        val scope = navigator as SoftwareKeyboardController?
                        if (scope != null) (scope as SoftwareKeyboardController).a()
                        val url = UrlEncoder.encode(input.value as String)
                        (context as (Any?) -> Any?).invoke(ActivateVoucher(url))
                    }
                }
            }
            3 -> {
                (state as r_2).f(target as () -> Unit, navigator as PopupProperties, context as String, callback as LayoutDirection)
            }
            else -> {
                // navigator is copied twice through a_2.a, first with the owner's desktopId, which
                // is null when context's f() yields no owner, then with callback's d(). resolver.s
                // applies the second copy to target, and its result is returned.
                val resolver = (state as j_2).c as o_2
                val owner = (context as M_2).f()
                val desktopId = owner?.h()
                val copied = a_2.a(navigator as a_2, null, false, null, desktopId, 31)
                return resolver.s(target as T_2, a_2.a(copied, null, (callback as q_2).d(), null, null, 59))
            }
        }
        // Variants 0 to 3 end here and return Unit.
        return Unit
    }
}

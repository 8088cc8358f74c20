package routes

import androidx.compose.runtime.State

/** Reads the navigation states that the after-sign-in decision rests on. */
object ContentNavState {
    /** The package code of the content's premium type that [state] holds. */
    fun premiumContentType(state: State<*>): Int = (state.value as Number).toInt()

    /** The user's subscription id that [state] holds, null when none. */
    fun subscriptionId(state: State<*>): String? = state.value as String?
}

/** How the bottom bar's tabs are opened: single-top, so a tab is never stacked on itself. */
object ContentNavOptions {
    const val bottomBarOptions: Boolean = true
}

/*
 * Holds navArgument configuration blocks for the sign-in routes. Three private builder lambdas
 * define the kinds, and every public field points at one of them, so arguments of the same kind
 * share one lambda instance. Applying a field inside navArgument sets that argument's type,
 * nullability and default.
 */
package app.navigation.auth

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The sign-in graph's route arguments (each one's type and default, as navArgument takes it) and
 * the events its screens track.
 */
object RouteArgs {
    /**
     * Has no default, so a route using it must always be given a phone number.
     */
    private val phoneNumber: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
    /**
     * A flag left out of the route reads as false.
     */
    private val flag: NavArgumentBuilder.() -> Unit = { type = NavType.BoolType; defaultValue = false }
    /**
     * Nullable with null as default, so the asset id or code may be left out.
     */
    private val optionalText: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true; defaultValue = null }

    @JvmField val AUTO_LOGIN_CODE = optionalText

    @JvmField val CREATE_PASSWORD_PROCEED_TO_SUBSCRIPTION = flag
    @JvmField val CREATE_PASSWORD_BACK_TO_CONTENT_DETAILS = flag
    @JvmField val CREATE_PASSWORD_ASSET_ID = optionalText

    @JvmField val OTP_RESET_PHONE_NUMBER = phoneNumber
    @JvmField val OTP_RESET_PROCEED_TO_SUBSCRIPTION = flag
    @JvmField val OTP_RESET_BACK_TO_CONTENT_DETAILS = flag
    @JvmField val OTP_RESET_ASSET_ID = optionalText

    @JvmField val OTP_VALIDATION_PHONE_NUMBER = phoneNumber
    @JvmField val OTP_VALIDATION_PROCEED_TO_SUBSCRIPTION = flag
    @JvmField val OTP_VALIDATION_BACK_TO_CONTENT_DETAILS = flag
    @JvmField val OTP_VALIDATION_ASSET_ID = optionalText

    @JvmField val PASSWORD_SCREEN_PHONE_NUMBER = phoneNumber
    @JvmField val PASSWORD_SCREEN_PROCEED_TO_SUBSCRIPTION = flag
    @JvmField val PASSWORD_SCREEN_BACK_TO_CONTENT_DETAILS = flag
    @JvmField val PASSWORD_SCREEN_ASSET_ID = optionalText

    @JvmField val RESET_PASSWORD_PROCEED_TO_SUBSCRIPTION = flag
    @JvmField val RESET_PASSWORD_BACK_TO_CONTENT_DETAILS = flag
    @JvmField val RESET_PASSWORD_ASSET_ID = optionalText

    @JvmField val RESET_PASSWORD_SUCCESS_PROCEED_TO_SUBSCRIPTION = flag
    @JvmField val RESET_PASSWORD_SUCCESS_BACK_TO_CONTENT_DETAILS = flag
    @JvmField val RESET_PASSWORD_SUCCESS_ASSET_ID = optionalText

    /**
     * Plain event names, not argument builders.
     */
    const val SUBSCRIPTION_SHOWN = "subscription_shown"
    const val SUBSCRIPTION_HIDDEN = "subscription_hidden"
}
